/*
 * Builds the takeover menu: a read-only web page above a list whose entries open the manual,
 * code-create or code-input screens. Each onResume asks the in-app billing helper for the
 * subscription status. The answer decides whether the list has two or three entries, and it may
 * store the subscriber's membership number in memberId. A click matches the entry's title against
 * string resources and pushes the matching fragment onto GlobalNaviActivity, passing memberId only
 * to the code-input screen. The list has no adapter until the first status answer arrives.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.setting.adapter.SettingModelChangeAdapter;
import com.brinoren.sfs.tenant.module.setting.adapter.SettingModelChangeItem;

import java.util.ArrayList;

import timber.log.Timber;

public class SettingModelChangeFragment extends BaseV4Fragment {

    /**
     * Assigned in onCreateView and given a new adapter by setListViewData each time a status
     * answer arrives.
     */
    private ListView listView;

    /**
     * Selects the menu page of the takeover web content.
     */
    private static final String AppendQueryParameter = "?page=menu";
    /**
     * -1 means no membership number is known, and SettingModelChangeCodeInputFragment then leaves
     * the id out of its URL. Only a status answer with Mbtc equal to 1 and a membership number
     * changes it, and nothing here sets it back to -1.
     */
    private int memberId = -1;

    /**
     * Routing goes by display text, not position, so items can be reordered in setListViewData,
     * but each title must equal its string resource exactly.
     */
    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            ListView listView = (ListView)parent;
            SettingModelChangeItem item = (SettingModelChangeItem)listView.getItemAtPosition(position);

            // A title that matches none of the three strings does nothing.
            if(item.getTitle().equals(getString(R.string.setting_model_change_item_code_create))) {
                if(getActivity() != null) {
                    ((GlobalNaviActivity) getActivity()).startMyFragment(SettingModelChangeCodeCreateFragment.createInstance());
                }
            }
            else if(item.getTitle().equals(getString(R.string.setting_model_change_item_code_input))) {

                // memberId is read at click time, so the number from the latest status check is
                // the one passed on.
                if(getActivity() != null) {
                    ((GlobalNaviActivity) getActivity()).startMyFragment(SettingModelChangeCodeInputFragment.createInstance(memberId));
                }
            }
            else if(item.getTitle().equals(getString(R.string.setting_model_change_item_manual))) {
                if(getActivity() != null) {
                    ((GlobalNaviActivity) getActivity()).startMyFragment(SettingModelChangeManualFragment.createInstance());
                }
            }
        }
    } ;

    public static SettingModelChangeFragment createInstance()  {
        return new SettingModelChangeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView");
        super.onCreateView(inflater,container,savedInstanceState);

        // Same casts as the other screens: the host must be a GlobalNaviActivity.
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) requireActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) requireActivity(),getString(R.string.setting_model_change_title), -1);

        View rootView = inflater.inflate(R.layout.activity_module_setting_model_change, container, false);

        //リスト表示
        listView = rootView.findViewById(R.id.mdel_change_listView);
        listView.setOnItemClickListener(onItemClickListener);
        // A transparent selector removes the pressed highlight on rows.
        listView.setSelector(android.R.color.transparent);

        String urlString = Property.getTakeoverWebViewUrl();
        if (urlString != null) {
            urlString = urlString + AppendQueryParameter;

            WebView webView = rootView.findViewById(R.id.model_change_web_view);
            // Consuming every touch keeps the web page display-only, so the user cannot scroll or
            // tap it.
            webView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View paramView, MotionEvent pramMotionEvent) {
                    return true;
                }
            });
            webView.loadUrl(urlString);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status is fetched on every resume, including a return from a sub-screen, so the list is
        // rebuilt from the current answer each time.
        getSubscriptionStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the progress dialog. Each of the three callbacks then rebuilds the list and hides the
     * dialog.
     */
    private void getSubscriptionStatus() {
        showProgressDialog();

        RequestHelper.checkSubscriptionStatusInAppRequestBean(requireContext(), new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {

                // Example: Mbtc 1 with membership number 12345 gives hasSubscription true and
                // memberId 12345. Mbtc 0 or missing gives false and leaves memberId unchanged.
                boolean hasSubscription = false;
                if(responseBean.getData() != null) {

                    if(responseBean.getData().getMbtc() != null) {
                        hasSubscription = responseBean.getData().getMbtc().intValue() == 1;

                        // A subscriber with no membership number still gets the three-item list,
                        // while memberId keeps its earlier value.
                        if(hasSubscription && responseBean.getData().getMbtc_membership_number() != null) {
                            memberId = responseBean.getData().getMbtc_membership_number().intValue();
                        }
                    }
                }

                setListViewData(hasSubscription);
                hideProgressDialog();
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception exception) {
                // An error or maintenance answer falls back to the two-item list, so the manual
                // and code-create entries stay usable.
                setListViewData(false);
                hideProgressDialog();
                showError(exception);
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean baseResponseBean) {
                setListViewData(false);
                hideProgressDialog();
                showMaintain(baseResponseBean);
            }
        },null);

    }

    /**
     * Each call builds a new list and adapter that replace the previous ones.
     */
    private void setListViewData(Boolean hasSubscription) {

        ArrayList<SettingModelChangeItem> items = new ArrayList<>();

        // Subscribers get manual, create and input; others get only manual and create. The
        // code-input screen is reachable only after a status answer with Mbtc 1.
        if(hasSubscription) {
            SettingModelChangeItem item = new SettingModelChangeItem(getString(R.string.setting_model_change_item_manual));
            items.add(item);

            item = new SettingModelChangeItem(getString(R.string.setting_model_change_item_code_create));
            items.add(item);

            item = new SettingModelChangeItem(getString(R.string.setting_model_change_item_code_input));
            items.add(item);
        }
        else {
            SettingModelChangeItem item = new SettingModelChangeItem(getString(R.string.setting_model_change_item_manual));
            items.add(item);

            item = new SettingModelChangeItem(getString(R.string.setting_model_change_item_code_create));
            items.add(item);
        }

        SettingModelChangeAdapter adapter = new SettingModelChangeAdapter(
                requireContext(),
                R.layout.activity_module_setting_model_change_item,
                items
        );

        listView.setAdapter(adapter);
    }
}
