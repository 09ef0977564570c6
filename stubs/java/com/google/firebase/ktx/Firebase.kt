/* STAND-IN for Firebase's Kotlin entry point (firebase-common-ktx): the object the extensions hang on. */
package com.google.firebase.ktx

object Firebase
