/*
 * Collects a phone number, an email and feedback text, and sends them in a FeedbackBean to the
 * presenter when the submit button is clicked. The text is first checked: at least one contact
 * field and the content must be filled. Views are looked up by id in initViews after the layout is
 * set. The presenter answers through showFeedbackMessage and showMessage, both shown as toasts.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.GenericTagAdapter;
import com.selvelix.trafficmove.base.MvpActivity;
import com.selvelix.trafficmove.bean.request.FeedbackBean;
import com.selvelix.trafficmove.contract.FeedbackContract.FeedbackPresenter;
import com.selvelix.trafficmove.contract.FeedbackContract.FeedbackView;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;
import com.selvelix.trafficmove.view.flowtaglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends MvpActivity<FeedbackPresenter>
    implements FeedbackView, View.OnClickListener {
  private static final int TAG_LIMIT = 2;
  private TitleView titleView;
  private EditText phoneEdit,emailEdit,feedbackEdit;
  private FlowTagLayout tagLayout;
  private Button submitButton;
  private GenericTagAdapter tagAdapter;
  private List<String> tagNames = new ArrayList<>();
  private ArrayList<String> selectedTagNames = new ArrayList<>();
  private String phone, email, content;
  private String unusedText;

  /**
   * Supplies the presenter that onClick calls as presenter.
   */
  @Override protected FeedbackPresenter createPresenter() {
    return new FeedbackPresenter();
  }

  /**
   * Stores trimmed copies of the three fields in phone, email and content, which onClick then
   * copies into the bean, so this must run first. Whitespace-only input counts as empty. Either
   * phone or email is enough. Both blank, or blank content, shows a toast and returns false.
   */
  private boolean validateInput() {
    phone = phoneEdit.getText().toString().trim();
    email = emailEdit.getText().toString().trim();
    content = feedbackEdit.getText().toString().trim();

    if (phone.isEmpty() && email.isEmpty()) {

      ToastUtils.show(this, "手机号和邮箱请选择一项输入");
      return false;
    }
    if (content.isEmpty()) {
      ToastUtils.show(this, "请输入需要反馈的内容");
      return false;
    }
    return true;
  }

  private void initViews() {
    titleView = (TitleView)findViewById(R.id.titleView);
    phoneEdit = (EditText)findViewById(R.id.input_phone);
    emailEdit = (EditText)findViewById(R.id.input_email);
    feedbackEdit = (EditText)findViewById(R.id.input_feed);
    tagLayout = (FlowTagLayout)findViewById(R.id.fl_comment);
    submitButton = (Button)findViewById(R.id.btn_bindcar_ok);
    submitButton.setOnClickListener(this);
    titleView.setTitle(getString(R.string.feed_back));
    titleView.setLeftButton(getString(R.string.back), new FeedbackBackClickListener(this));
  }

  @Override public void showFeedbackMessage(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override public void showMessage(String msg) {
    ToastUtils.show(this, msg);
  }

  /**
   * Only the submit button id is handled; any other view id does nothing.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_bindcar_ok:
        boolean verify = validateInput();
        if (verify) {
          FeedbackBean feedbackBean = new FeedbackBean();
          feedbackBean.setContent(content);
          feedbackBean.setPhone(phone);
          feedbackBean.setEmail(email);
          // A contact field left blank reaches the bean as an empty string, not null.
          presenter.submitFeedback(this, feedbackBean);
        }
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before initViews can find its views.
    setContentView(R.layout.activity_feedback);
    ButterKnife.bind(this);
    initViews();
  }
}
