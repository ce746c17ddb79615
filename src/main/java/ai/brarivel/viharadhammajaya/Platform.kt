package ai.brarivel.viharadhammajaya

/** Label of the social sign-in button on the login screen. */
expect fun getSocialSignInLabel(): String
