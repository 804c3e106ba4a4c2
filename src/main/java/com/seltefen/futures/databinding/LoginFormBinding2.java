/*
 * Abstract base for the login form binding. A subclass passes in fifteen views, and twelve of them
 * are kept as public final fields for callers: the account and password inputs, the broker, ctp,
 * sim and send-code texts, the delete and show-password images, the login and entry buttons, the
 * progress bar and the root ConstraintLayout.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final TextView brokerText;
    @NonNull
    public final TextView ctpText;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final Button entryButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The root view of the layout; LoginBinding2 passes slot 0 of its mapped array here.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final ImageView showPasswordButton;

    @NonNull
    public final TextView simText;

    /**
     * Parameter order is fixed by how LoginBinding2 calls this constructor, so adding or moving a
     * parameter means changing that call to match.
     */
    protected LoginFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , EditText accountEdit
            , TextView brokerText
            , TextView ctpText
            , ImageView deleteButton
            , View divider38
            , Button entryButton
            , TextView hint
            , ImageView icon
            , Button loginButton
            , EditText passwordEdit
            , ProgressBar progressBar
            , ConstraintLayout rootLayout
            , TextView sendCodeText
            , ImageView showPasswordButton
            , TextView simText
    ) {
        // Java requires super to run first, so ViewDataBinding is set up before any field here is
        // assigned. Each final field is then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.brokerText = brokerText;
        this.ctpText = ctpText;
        this.deleteButton = deleteButton;
        this.entryButton = entryButton;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.sendCodeText = sendCodeText;
        this.showPasswordButton = showPasswordButton;
        this.simText = simText;
    }

}
