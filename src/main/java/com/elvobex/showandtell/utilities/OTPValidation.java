/*
 * Runs Firebase phone-number verification and reports every outcome to an OTPMessageListener.
 * sendMessage requests an SMS code with a 60-second timeout, and the callbacks it creates store
 * the verification id and resend token once the code is sent. validatePhoneNumber pairs that
 * stored id with the code the user typed and signs in, while automatic verification signs in
 * directly. sendMessage must run first, since resendMessage and validatePhoneNumber use the
 * callbacks, id and token it leaves behind. Builder is how other packages create an instance and
 * set a language code before sending.
 */
package com.elvobex.showandtell.utilities;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.elvobex.showandtell.R;

import java.util.concurrent.TimeUnit;

public class OTPValidation {

    private Activity context;
    /**
     * code holds the verification id from onCodeSent, not the code the user types.
     */
    private String phoneNumber, code, languageCode;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    private PhoneAuthProvider.ForceResendingToken resendingToken;
    private OTPMessageListener otpMessageListener;

    OTPValidation(Activity context) {
        this.context = context;
    }

    public void sendMessage(String phoneNumber, OTPMessageListener otpMessageListener) {
        this.phoneNumber = phoneNumber;
        this.otpMessageListener = otpMessageListener;
        initialiseCallbacks();
        // Firebase's language code is changed only when the builder supplied one.
        if (languageCode != null)
            FirebaseAuth.getInstance().setLanguageCode(languageCode);
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, context, callbacks);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void resendMessage() {
        // Reuses the stored callbacks and the token from the last onCodeSent to ask Firebase to
        // send the code again.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, context, callbacks, resendingToken);
    }

    private void initialiseCallbacks() {
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Firebase supplied a complete credential, so sign-in goes ahead without the user
                // typing a code.
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // All three branches forward the exception's message to the listener.
                if (e instanceof FirebaseAuthInvalidCredentialsException)
                    otpMessageListener.onOTPMessageFailure(e.getMessage());
                else if (e instanceof FirebaseTooManyRequestsException)
                    otpMessageListener.onOTPMessageFailure(e.getMessage());
                else
                    otpMessageListener.onOTPMessageFailure(e.getMessage());
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                // Kept for validatePhoneNumber, which needs it to build the credential.
                code = verificationId;
                resendingToken = token;
                otpMessageListener.onOTPMessageSent();
            }
        };
    }

    public void validatePhoneNumber(String code) {
        try {
            // Any exception while building the credential is reported as an invalid OTP instead of
            // being thrown.
            signInWithPhoneAuthCredential(PhoneAuthProvider.getCredential(this.code, code));
        } catch (Exception e) {
            otpMessageListener.onOTPMessageFailure(context.getString(R.string.invalid_otp));
        }
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // The listener is tied to the activity, so Firebase drops it when that activity stops.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(context, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // Success completes verification, a rejected credential means a wrong
                        // code, and any other error gets a generic message.
                        if (task.isSuccessful())
                            otpMessageListener.onOTPVerificationCompleted();
                        else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException)
                            otpMessageListener.onOTPMessageFailure(context.getString(R.string.invalid_otp));
                        else
                            otpMessageListener.onOTPMessageFailure(context.getString(R.string.error_validate_code_text));
                    }
                });
    }

    public interface OTPMessageListener {

        void onOTPMessageSent();

        void onOTPMessageFailure(Object message);

        void onOTPMessageCancelled();

        void onOTPVerificationCompleted();
    }

    /**
     * The OTPValidation constructor is package-private, so this builder is how other packages
     * obtain an instance.
     */
    public static class Builder {
        private OTPValidation otpValidation;

        public Builder(Activity context) {
            otpValidation = new OTPValidation(context);
        }


        public Builder setLanguageCode(String languageCode) {
            // Writes the private field directly, which a nested class may do.
            otpValidation.languageCode = languageCode;
            return this;
        }

        /**
         * Starts sending at once and returns the instance that validatePhoneNumber and
         * resendMessage must be called on.
         */
        public OTPValidation sendMessage(String phoneNumber, OTPMessageListener otpMessageListener) {
            otpValidation.sendMessage(phoneNumber, otpMessageListener);
            return otpValidation;
        }

    }

}
