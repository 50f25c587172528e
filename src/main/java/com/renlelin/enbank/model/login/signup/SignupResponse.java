package com.renlelin.enbank.model.login.signup;

/**
 * The answer to a guest sign-up; the validation code comes in a response header, not here.
 */
public class SignupResponse {
}
