/*
 * Stand-in for Firebase Auth's Kotlin extension (com.google.firebase:firebase-auth-ktx, `Firebase.auth`):
 * a plain sign-in stand-in, because the real SDK is not served here. Firebase itself is the real one from
 * firebase-common.
 */
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
