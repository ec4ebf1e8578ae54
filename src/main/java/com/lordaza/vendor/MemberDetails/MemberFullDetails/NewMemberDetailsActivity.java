/*
 * Shows one member's profile: the name from the intent titles the screen at once, then
 * getProfileData is requested for the "recidentId" extra with the registered user and language
 * from preferences. The reply arrives off the main thread and is moved back with runOnUiThread
 * before any view is touched. A success status fills the fields and reveals them, while any other
 * status or an error shows the no-data text; an error also toasts the localised no-internet
 * message.
 */
package com.lordaza.vendor.MemberDetails.MemberFullDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lordaza.vendor.MemberDetails.response.NewMemberResponse;
import com.lordaza.vendor.R;
import com.lordaza.vendor.utils.BaseActivityClass;
import com.lordaza.vendor.utils.FincasysTextView;
import com.lordaza.vendor.utils.Tools;
import com.lordaza.vendor.utils.VariableBag;

import rx.schedulers.Schedulers;

/** A member's profile (extras "recidentId", "recidentName"), loaded through getProfileData. */
public class NewMemberDetailsActivity extends BaseActivityClass {

    @Override
    protected int getContentView() {
        return R.layout.activity_new_member_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, Intent intent) {
        ((FincasysTextView) findViewById(R.id.tv_title)).setTextWithMarquee(intent.getStringExtra("recidentName"));
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        View ps_bar = findViewById(R.id.ps_bar);
        restCall.getProfileData("getProfileData", "", "0", intent.getStringExtra("recidentId"), preferenceManager.getRegisteredUserId(), "1", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(response -> runOnUiThread(() -> {
                    ps_bar.setVisibility(View.GONE);
                    if (VariableBag.SUCSESS_CODE.equals(response.getStatus())) {
                        show(response);
                    } else {
                        findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
                    }
                }), error -> runOnUiThread(() -> {
                    ps_bar.setVisibility(View.GONE);
                    findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
                    Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                }));
    }

    private void show(NewMemberResponse member) {
        text(R.id.tv_name, member.getUserFullName());
        text(R.id.tv_block_unit, member.getBlockName() + "-" + member.getUnitName());
        // A public_mobile of "1" replaces the number with the localised private text, and any
        // other value shows the number.
        text(R.id.tv_mobile, "1".equals(member.getPublicMobile()) ? preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private") : member.getUserMobile());
        // An empty email is shown as the localised not-available text.
        text(R.id.tv_email, member.getUserEmail().isEmpty() ? preferenceManager.getJSONKeyStringObject("not_available") : member.getUserEmail());
        text(R.id.tv_blood_group, member.getBloodGroup());
        text(R.id.tv_profession, member.getProfessionalType());
        findViewById(R.id.lin_details).setVisibility(View.VISIBLE);
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }
}
