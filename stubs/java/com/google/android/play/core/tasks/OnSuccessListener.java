/* STAND-IN for Play Core's OnSuccessListener (see Task). */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
