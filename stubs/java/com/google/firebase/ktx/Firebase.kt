// A stand-in for the unserved Firebase Kotlin entry point that the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
