/*
 * Android's fixed English label for the social sign-in button.
 */
package ai.brarivel.viharadhammajaya

actual fun getSocialSignInLabel(): String = "Continue with Google"
