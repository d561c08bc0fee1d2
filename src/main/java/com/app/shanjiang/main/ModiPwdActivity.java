/*
 * Lets a logged-in user change their password. onCreate wires the views, and the submit button
 * runs onClick, which checks both fields before changePwd sends the user name, new password and
 * old password to the editPass API. A successful response shows the server message and then calls
 * loginout, which opens the login screen and finishes this activity; a failed one only shows the
 * message. The eye icon switches both password fields between masked and plain text, and ishide
 * records which state they are in.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class ModiPwdActivity extends AnalysisActivity implements OnClickListener {
	private EditText edt_pass,edt_pass_new;
	private Button btn_sumbit;
	Context context;
	private CustomDialog progressDialog;
	private String userName;
    private ImageView   image_hide;
    /**
     * Starts false and flips on each tap of the eye icon; true means both fields are currently
     * masked.
     */
    private boolean ishide=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modi_pwd_view);
		this.context = this;
		TextView titleText = (TextView) this.findViewById(R.id.title_tv);
		titleText.setText(getResources().getString(R.string.reg_getbackpwd));
		// The user name is read from the application object once, at creation, and changePwd sends
		// that value.
		userName=((MainApp)context.getApplicationContext()).getUser_name();
		this.findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// getCurrentFocus() can return null when no view has focus; the empty catch
					// absorbs that failure so finish() still runs.
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				finish();
			}
		});
		edt_pass = (EditText) this.findViewById(R.id.editText1);
		edt_pass_new = (EditText) this.findViewById(R.id.editText2);
		
		this.findViewById(R.id.line1).getBackground().setAlpha(120);
		this.findViewById(R.id.line2).getBackground().setAlpha(120);

		btn_sumbit=(Button) this.findViewById(R.id.button_reg);
		btn_sumbit.setOnClickListener(this);

		image_hide = findViewById(R.id.img_hide) ;
		progressDialog = CustomDialog.createDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);

		image_hide.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ishide) {
					image_hide.setImageResource(R.drawable.login_password_close);
					edt_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
					edt_pass_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
					ishide = true;
				} else {
					image_hide.setImageResource(R.drawable.login_password_open);
					edt_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					edt_pass_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					ishide = false;
				}
				// Puts the cursor back at the end of each field's text after its transformation
				// method is swapped.
				edt_pass.setSelection(edt_pass.length());
				edt_pass_new.setSelection(edt_pass_new.length());
			}
		});
	}

	private void loginout(){
		Util.loginout(context);
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("type", 1);
		startActivity(intent);
		// The isLoginUpdate flag in the com.app.shanjiang.main.user preferences is cleared after
		// the login screen is started and before this activity closes.
		SpUtil.setParam(this, "isLoginUpdate", false, "com.app.shanjiang.main.user");
		ModiPwdActivity.this.finish();
	}

	@Override
	public void onClick(View v) {
		// Both trimmed fields must be non-empty, and each must be at least 6 characters long. For
		// example, an old password "abc12" (5 characters) shows error_password and sends nothing,
		// whatever the new password is. Only input that passes both checks reaches changePwd.
		if (!Util.isEmpty(edt_pass.getText().toString().trim()) && !Util.isEmpty(edt_pass_new.getText().toString().trim())) {
			if (this.edt_pass.getText().toString().trim().length() < 6|| edt_pass_new.getText().toString().trim().length() < 6) {
				Toast.makeText(context, getString(R.string.error_password), Toast.LENGTH_SHORT).show();
				return;
			} else {
				changePwd();
			}
		}else {
			Toast.makeText(context, getString(R.string.not_empty_password), Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	protected void onPause() {
		// Dismissing the progress dialog here keeps it from staying on screen after the activity
		// leaves the foreground.
		progressDialog.dismiss();
		super.onPause();
	}

	private void changePwd(){
		progressDialog.setMessage("提交中...");
		Map<String, String> params = new HashMap<>();
		params.put("user_name", userName);
		// The values are trimmed just as in the onClick checks, so the text whose length was
		// validated is the text that is sent.
		params.put("password", edt_pass_new.getText().toString().trim());
		params.put("oldpassword", edt_pass.getText().toString().trim());
		RxHttpUtils.createApi(ApiService.class).editPass(params)
				.compose(CommonTransformer.switchSchedulers())
				.subscribe(new CommonObserver<BaseResponce>(this){

					@Override
					protected void onSuccess(BaseResponce baseResponce) {
						handleResponse(baseResponce);
					}

					protected void handleResponse(BaseResponce response) {
						if (response != null) {

							// A null response is ignored. On success the message is shown and
							// loginout runs, so the user has to sign in again with the new
							// password.
							if (response.success()) {
								Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
								loginout();
							} else {
								Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
					}
				});

	}
	
	@Override
	public String getCurrentPageCode(){
		// Wraps the fixed page code in a one-entry JSON string and clears the params afterwards.
		// The string is built before the clear, so clearing does not change the return value.
		final RequestParams params = new RequestParams();
		params.put("page", "03700000000");
		final String returnStr= params.formJsonString();
		params.clear();
		return returnStr;
	}
}
