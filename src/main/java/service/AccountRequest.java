/*
 * Immutable: every field is final and set only by the constructor, so a reader builds it in one
 * call after all four values are read.
 */
package service;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * An account request read by MultiParcelCreator (type 21): version, account, mode and the
 * signed-in account.
 */
public class AccountRequest {
    public final int version;
    public final Account account;
    public final int mode;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }
}
