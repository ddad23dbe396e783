// Stand-in for the sign-in SDK's session store (com.didi.unifylogin.store.LoginStore): keeps the session it is given in memory; logged in means a non-empty ticket, which is also the token.
package com.didi.unifylogin.store;

import android.text.TextUtils;

import com.didi.unifylogin.listener.LoginListeners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginStore {
    private static final LoginStore INSTANCE = new LoginStore();

    private final List<LoginListeners.LoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private volatile int loginMode;
    private volatile String account;
    private volatile String ticket;
    private volatile String phone;
    private volatile long userId;

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public void exitLogin() {
        ticket = null;
        userId = 0;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public boolean isLoginMode(int loginMode) {
        return this.loginMode == loginMode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getToken() {
        return ticket;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(ticket);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * The SDK refuses an empty phone.
     */
    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            throw new IllegalArgumentException("empty phone");
        }
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Forgets the account and phone kept for the login page.
     */
    public void clearCache() {
        account = null;
        phone = null;
    }

    public void addLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.add(listener);
    }

    public List<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }
}
