/*
 * Shows the preview menu, decides from the stored stream count and DVR type which list buttons are
 * visible, and opens PreviewListActivity with a "data" code naming the chosen list. It creates a
 * video presenter and implements VideoView, but of the view callbacks only showVideoLiveError
 * acts, turning errors into toasts. Visibility is set once, by initView during onCreate.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.DelVideoBean;
import com.selvelix.trafficmove.contract.VideoPageContract.VideoPresenter;
import com.selvelix.trafficmove.contract.VideoPageContract.VideoView;
import com.selvelix.trafficmove.presenter.VideoPagePresenterImpl;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.List;

public class PreviewActivity
        extends BaseActivity
        implements VideoView {
  private VideoPresenter presenter;
  @BindView(R.id.video_main_list)
  TextView listMainTV;
  @BindView(R.id.video_sub_list)
  TextView listSubTV;
  @BindView(R.id.video_left_list)
  TextView listLeftTV;
  @BindView(R.id.video_right_list)
  TextView listRightTV;
  @BindView(R.id.video_quart_list)
  TextView listQuartTV;

  @BindView(R.id.video_main_pic)
  TextView mainTV;
  @BindView(R.id.video_sub_pic)
  TextView subTV;
  @BindView(R.id.titleView)
  TitleView titleView;
  private String serialNo = "";

  @Override
  protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.preview_layout_main);
    ButterKnife.bind(this);
    presenter = new VideoPagePresenterImpl(this);
    serialNo =
            (String) SharedPrefsUtils.getPreference(
                    CardApplication.getInstance(),
                    "SERIAL_NO",
                    "");
    initView();
  }

  /**
   * A stream count of 4 shows the main, sub, left and right lists. A count of 0 or a "dual_stream"
   * DVR shows only the quart list. Otherwise the main list is shown, the sub list too unless the
   * DVR type is "one_stream", and left, right and quart are hidden.
   */
  private void initView() {
    this.titleView.setTitle(getString(R.string.preview_str));
    this.titleView.setLeftButton(
            R.mipmap.ic_back, new PreviewBackClickListener(this));
    if (AppPrefs.getStreamCount() == 4) {
      listMainTV.setVisibility(View.VISIBLE);
      listSubTV.setVisibility(View.VISIBLE);
      listLeftTV.setVisibility(View.VISIBLE);
      listRightTV.setVisibility(View.VISIBLE);
    } else {
      if (AppPrefs.getStreamCount() == 0 ||
              "dual_stream".equals(AppPrefs.getDvrType())) {
        listMainTV.setVisibility(View.GONE);
        listSubTV.setVisibility(View.GONE);
        listLeftTV.setVisibility(View.GONE);
        listRightTV.setVisibility(View.GONE);
        listQuartTV.setVisibility(View.VISIBLE);
        // Returns early so the final line does not hide the quart list again.
        return;
      } else {
        // True for every DVR type except "one_stream", so only that type hides the sub list.
        if ("two_stream".equals(AppPrefs.getDvrType()) || !"one_stream".equals(AppPrefs.getDvrType())) {
          listMainTV.setVisibility(View.VISIBLE);
          listSubTV.setVisibility(View.VISIBLE);
        } else {
          listMainTV.setVisibility(View.VISIBLE);
          listSubTV.setVisibility(View.GONE);
        }
        listLeftTV.setVisibility(View.GONE);
        listRightTV.setVisibility(View.GONE);
      }
    }
    listQuartTV.setVisibility(View.GONE);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @OnClick({R.id.video_main_list, R.id.video_sub_list,
          R.id.video_right_list, R.id.video_left_list, R.id.video_quart_list, R.id.video_main_pic, R.id.video_sub_pic})
  public void setBtnOnClick(View view) {
    Bundle bundle = null;
    switch (view.getId()) {
      case R.id.video_main_list:
        bundle = new Bundle();
        bundle.putString("data", "1");
        break;

      case R.id.video_sub_list:
        bundle = new Bundle();
        bundle.putString("data", "2");
        break;
      case R.id.video_left_list:
        bundle = new Bundle();
        bundle.putString("data", "3");
        break;

      case R.id.video_right_list:
        bundle = new Bundle();
        bundle.putString("data", "4");
        break;

      case R.id.video_quart_list:
        bundle = new Bundle();
        bundle.putString("data", "0");
        break;

      default:
        return;
    }
    ActivityUtils.startActivity(
            PreviewActivity.this,
            PreviewListActivity.class,
            bundle);
  }

  @Override
  public void showDeletedVideos(List<DelVideoBean> delVideoBeans) {

  }

  @Override
  public void showVideoResult(String msg, int flagId) {

  }

  /**
   * The not-admin message is replaced by a prompt to log in again; any other message is shown as
   * given.
   */
  @Override
  public void showVideoLiveError(String msg) {
    if (msg.equals(getString(R.string.not_admin_str))) {
      ToastUtils.show(
              getApplicationContext(),
              getString(R.string.start_relogin));
    } else {
      ToastUtils.show(getApplicationContext(), msg);
    }
  }
}
