/*
 * Abstract binding base for a login form. A subclass passes the located views to the constructor
 * in its declared parameter order, and the constructor stores the named widgets as public final
 * fields: texts, two inputs, two buttons, two progress bars, two groups, an icon and the root
 * ConstraintLayout. The plain View arguments and the TextView arguments named textView9 and
 * textView13 reach the constructor but get no field.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * A ConstraintLayout Group, so changing its visibility changes that of every view it
     * references; group2 works the same way.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText inputField1;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Group group2;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final EditText inputField2;

    @NonNull
    public final ProgressBar progressBar2;

    /**
     * Parameters are matched by position only. Swapping two parameters of the same type, such as
     * textA and textB or inputField1 and inputField2, still compiles but binds each field to the
     * other view.
     */
    protected LoginFormBinding(
            Object bindingComponent, View root, int localFieldCount,
            TextView titleText,
            Group group1,
            TextView subtitleText,
            Button submitButton,
            EditText inputField1,
            ProgressBar progressBar1,
            ImageView iconImage,
            TextView statusText,
            View view,
            View view2,
            View view3,
            ConstraintLayout rootLayout,
            TextView messageText,
            View view4,
            Group group2,
            TextView textView9,
            Button actionButton,
            TextView textA,
            TextView textB,
            EditText inputField2,
            View view5,
            TextView textView13,
            ProgressBar progressBar2,
            View view6
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.group1 = group1;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.inputField1 = inputField1;
        this.progressBar1 = progressBar1;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.group2 = group2;
        this.actionButton = actionButton;
        this.textA = textA;
        this.textB = textB;
        this.inputField2 = inputField2;
        this.progressBar2 = progressBar2;
    }
}
