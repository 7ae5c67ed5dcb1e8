/*
 * Connects ModifyActivity's title bar and both password fields to views found by id. It also
 * attaches a ModifyOkClickListener, built from this binding and the activity, to the modify
 * button. unbind clears the target, the three fields and the button's listener, and throws
 * IllegalStateException on a second call.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.TitleView;

public class ModifyActivity_ViewBinding implements Unbinder {

    private ModifyActivity target;
    /**
     * Kept so that unbind can remove the click listener set here.
     */
    private View modifyOkButton;

    @android.support.annotation.UiThread
    public ModifyActivity_ViewBinding(ModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @android.support.annotation.UiThread
    public ModifyActivity_ViewBinding(final ModifyActivity target, View sourcebinding) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(sourcebinding, R.id.titleView, "field 'titleView'", TitleView.class);

        target.pwdOldET = Utils.findRequiredViewAsType(sourcebinding, R.id.input_modify_pwd, "field 'pwdOldET'", EditText.class);

        target.pwdNewET = Utils.findRequiredViewAsType(sourcebinding, R.id.input_modify_pwdnew, "field 'pwdNewET'", EditText.class);
        
        // Required lookup: a layout without btn_modify_btn fails here, during binding, rather than
        // later on a click.
        modifyOkButton = Utils.findRequiredView(sourcebinding, R.id.btn_modify_btn, "method 'setModifyOk'");
        modifyOkButton.setOnClickListener(new ModifyOkClickListener(this, target));
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        ModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.pwdOldET = null;
        target.pwdNewET = null;
        modifyOkButton.setOnClickListener(null);
        modifyOkButton = null;
    }
}
