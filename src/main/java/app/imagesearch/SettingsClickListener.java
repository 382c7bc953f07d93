/*
 * Handles clicks for the settings entries of a HelperActivity, with kind choosing the action. Kind
 * 0 and the default case open single-choice dialogs for orientation and grid columns. Both read
 * the current value from the "sharedpref" preferences and pass picks to a SelectionHandler. Kind 1
 * drives the consent SDK's privacy-options flow, and kind 2 finishes the activity with its stored
 * result. Kinds 3 to 6 start share, rate, email and privacy-policy intents.
 */
package app.imagesearch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.d2_2;
import com.google.android.gms.internal.consent_sdk.d7_2;
import com.google.android.gms.internal.consent_sdk.g0_2;
import com.google.android.gms.internal.consent_sdk.g7_2;
import com.google.android.gms.internal.consent_sdk.i;
import com.google.android.gms.internal.consent_sdk.l_2;
import com.google.android.gms.internal.consent_sdk.o_2;
import com.google.android.gms.internal.consent_sdk.q_2;

import java.util.concurrent.Executor;

import alert.DialogParams;
import clicks.DismissHandler;
import clicks.SelectionHandler;
import consent.ConsentRequest;
import dialog.DialogBuilder;

import vr.development.animal.wallpapers.hd.HelperActivity;
import vr.development.animal.wallpapers.hd.R;

public final class SettingsClickListener implements View.OnClickListener{
        /**
         * Chooses the onClick action: 0 orientation, 1 consent, 2 finish, 3 share, 4 rate, 5
         * email, 6 privacy policy, and any other value opens the layout dialog.
         */
        public final int kind;
        public final HelperActivity activity;

        public SettingsClickListener(final HelperActivity activity, final int n) {
            this.kind = n;
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            switch (this.kind) {
                case 0: {
                    final String[] items = { "All", "Horizontal", "Vertical" };
                    final Context context = this.activity;
                    // With nothing saved the index is 0, the first entry "All"; the stored value
                    // becomes the checked row.
                    final int orientationId = context.getSharedPreferences("sharedpref", 0).getInt("orientationId", 0);
                    final DialogBuilder builder = new DialogBuilder(context, R.style.AlertDialogStyle);
                    final DialogParams params = (DialogParams) builder.params;
                    params.title = "Choose orientation";
                    // The handler gets the same items array the list shows, plus this listener, so
                    // a picked index can be read back against those labels.
                    final SelectionHandler handler = new SelectionHandler(this, items, 1);
                    params.items = items;
                    params.itemClickListener = handler;
                    params.checkedItem = orientationId;
                    params.singleChoice = true;
                    final DismissHandler dismiss = new DismissHandler(1);
                    params.positiveText = "Cancel";
                    params.positiveListener = dismiss;
                    builder.build().show();
                    return;
                }
                case 1: {
                    final HelperActivity activity = this.activity;
                    final PrivacyFormListener formListener = new PrivacyFormListener();
                    // Two objects come from the consent client for this activity: consentSource,
                    // whose d holds the form and whose b is an executor, and consentInfo, read a
                    // few lines later.
                    final q_2 consentSource = (q_2) ((d7_2) c_2.c(activity).e).c();
                    g0_2.a();
                    final a3_2 consentInfo = (a3_2) ((d7_2) c_2.c(activity).h).c();
                    // Every outcome is reported by posting an o_2 to formListener. Code 0 means
                    // consentInfo is null, 2 means b() returned 2, 3 means no form is held, and 1
                    // is posted before any retry attempt.
                    if (consentInfo == null) {
                        g0_2.a.post(new o_2(formListener, 0));
                    } else if (consentInfo.c.c.get() != null || consentInfo.b() == 2) {
                        // This branch is reached when consentInfo.c.c holds a value or b() returns
                        // 2. A result of 2 wins and reports code 2 without touching the form.
                        if (consentInfo.b() == 2) {
                            g0_2.a.post(new o_2(formListener, 2));
                        } else {
                            final l_2 form = (l_2) consentSource.d.get();
                            if (form == null) {
                                g0_2.a.post(new o_2(formListener, 3));
                            } else {
                                // With a form present, it is handed the activity and listener, and
                                // then an i task built with consentSource is queued on
                                // consentSource's executor.
                                form.a(activity, formListener);
                                consentSource.b.execute(new i(1, consentSource));
                            }
                        }
                    } else {
                        g0_2.a.post(new o_2(formListener, 1));
                        // A retry starts only if c() is true and h is false. h is read and then
                        // set under the consentInfo.e lock, and setting it before the request
                        // stops a later click from starting another while h stays true.
                        if (consentInfo.c()) {
                            boolean retrying;
                            synchronized (consentInfo.e) {
                                retrying = consentInfo.h;
                            }
                            if (!retrying) {
                                synchronized (consentInfo.e) {
                                    consentInfo.h = true;
                                }
                                final c_2 client = consentInfo.b;
                                final ConsentRequest request = consentInfo.i;
                                final d2_2 onSuccess = new d2_2(consentInfo);
                                final d2_2 onFailure = new d2_2(consentInfo);
                                // g7_2 gets the client, the activity, the stored request and two
                                // d2_2 callbacks bound to consentInfo, and it runs on the client's
                                // executor. The early return keeps the warning below from being
                                // logged.
                                final g7_2 retryTask = new g7_2(client, activity, request, onSuccess, onFailure, 0);
                                ((Executor) client.c_3).execute(retryTask);
                                return;
                            }
                        }
                        // Reached only when no retry was started; both deciding values are read
                        // again for the log message.
                        final boolean updateCalled = consentInfo.c();
                        boolean retrying;
                        synchronized (consentInfo.e) {
                            retrying = consentInfo.h;
                        }
                        Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress=" + retrying);
                    }
                    return;
                }
                case 2: {
                    final HelperActivity activity3 = this.activity;
                    // Hands the activity's own returnResult to finishWithResult.
                    activity3.finishWithResult(activity3.returnResult);
                    return;
                }
                case 3: {
                    final Context context = this.activity;
                    // The app name becomes the subject and a store page link built from the
                    // package name becomes the text. Any exception while starting the chooser is
                    // swallowed, so the click then has no effect.
                    try {
                        final Intent intent3 = new Intent("android.intent.action.SEND");
                        intent3.setType("text/plain");
                        intent3.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                        intent3.putExtra("android.intent.extra.TEXT", "http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName() + "\n\n");
                        context.startActivity(Intent.createChooser(intent3, "choose one"));
                    }
                    catch (Exception ex3) {}
                    return;
                }
                case 4: {
                    final Context context = this.activity;
                    // The store app's rating deep link is tried first. If no activity handles it,
                    // the ActivityNotFoundException branch opens the Google Play web page for the
                    // same package instead.
                    final Uri parse = Uri.parse("samsungapps://AppRating/" + context.getPackageName());
                    final Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                    intent2.addFlags(1208483840);
                    try {
                        context.startActivity(intent2);
                    }
                    catch (ActivityNotFoundException ex2) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                    return;
                }
                case 5: {
                    final String[] array = new String[1];
                    final Context context = this.activity;
                    // EXTRA_EMAIL expects a String array, hence the one-element array holding the
                    // support_email resource.
                    array[0] = context.getString(R.string.support_email);
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.EMAIL", array);
                    intent.putExtra("android.intent.extra.SUBJECT", "Your subject");
                    intent.putExtra("android.intent.extra.TEXT", "Email message here");
                    try {
                        context.startActivity(Intent.createChooser(intent, "Send mail..."));
                    }
                    catch (ActivityNotFoundException ex) {
                        // Shown when no activity can take the mail chooser; 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(context, "There is no email client installed.", 0).show();
                    }
                    return;
                }
                case 6: {
                    final Context context = this.activity;
                    // The privacy_policy string resource is parsed as a URI and opened with a VIEW
                    // intent.
                    final Uri uri = Uri.parse(context.getString(R.string.privacy_policy));
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
                default: {
                    final String[] array2 = { "1 per row", "2 per row", "3 per row", "4 per row", "5 per row" };
                    final int[] valueArray = { 1, 2, 3, 4, 5 };
                    final Context context = this.activity;
                    // spanCount is saved as a column count (default 2), while list rows are
                    // 0-based. For example, a stored 3 checks row 2, "3 per row".
                    final int n = context.getSharedPreferences("sharedpref", 0).getInt("spanCount", 2) - 1;
                    final DialogBuilder builder2 = new DialogBuilder(context, R.style.AlertDialogStyle);
                    final DialogParams params2 = (DialogParams) builder2.params;
                    params2.title = "Choose Layout";
                    // The handler gets valueArray rather than the labels; valueArray[i] equals i +
                    // 1, so tapping row 0 pairs with 1 column.
                    final SelectionHandler handler2 = new SelectionHandler(this, valueArray, 3);
                    params2.items = array2;
                    params2.itemClickListener = handler2;
                    params2.checkedItem = n;
                    params2.singleChoice = true;
                    final DismissHandler dismiss2 = new DismissHandler(4);
                    params2.positiveText = "Cancel";
                    params2.positiveListener = dismiss2;
                    builder2.build().show();
                    return;
                }
            }
        }
}
