// A stand-in for the unserved Firebase ML error type.
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
}
