/*
 * Empty marker interface; holders cast it to PremiumManager to use it.
 */
package app.billing;

public interface PremiumCallback
{
}
