/*
 * Turns a menu id string into a screen launch. openMenuItem compares the id against a fixed chain
 * of string literals and, on the first match, builds an Intent with string extras and starts it
 * from the held Activity; the target is a screen of the host app or an external link. Each
 * product-flow entry, meaning those that send a flowmenu extra, also forwards the schedule mode
 * chosen at construction as the modejadwal extra. The settings entry can detour through a password
 * chain: showPasswordDialog hands the typed text to checkPassword, which opens SettingsActivity,
 * offers a retry that calls showPasswordDialog again, or restarts the task at MainActivity.
 * Dialogs are built here, so these methods belong on the UI thread while the Activity is alive.
 */
package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.exlusoft.otoreport.CsoActivity;
import com.exlusoft.otoreport.DaftarkanAgenActivity;
import com.exlusoft.otoreport.HistoryInboxActivity;
import com.exlusoft.otoreport.HistoryMutasiActivity;
import com.exlusoft.otoreport.HistoryTrxActivity;
import com.exlusoft.otoreport.IsiPulsaActivity;
import com.exlusoft.otoreport.ListDownlineActivity;
import com.exlusoft.otoreport.MainActivity;
import com.exlusoft.otoreport.PilihKategoriActivity;
import com.exlusoft.otoreport.PilihProdukActivity;
import com.exlusoft.otoreport.PriceListActivity;
import com.exlusoft.otoreport.R;
import com.exlusoft.otoreport.Settings2Activity;
import com.exlusoft.otoreport.SettingsActivity;
import com.exlusoft.otoreport.StrukActivity;
import com.exlusoft.otoreport.SubKategoriActivity;
import com.exlusoft.otoreport.TiketDepositActivity;
import com.exlusoft.otoreport.TransaksiDownlineActivity;
import com.exlusoft.otoreport.TransferSaldoActivity;
import com.exlusoft.otoreport.TukarKomisiActivity;
import com.exlusoft.otoreport.TukarPoinActivity;
import com.exlusoft.otoreport.TukarPoinSaldoActivity;
import com.exlusoft.otoreport.WebViewActivity;

import java.util.HashMap;

/**
 * Keeps no per-call state, so one instance can serve any number of openMenuItem calls. The held
 * Activity is the context for every Intent, inflater, preference lookup and dialog, and its
 * startActivity launches every screen. An instance should therefore not be kept past the life of
 * that Activity.
 */
public class MenuNavigator {
    /**
     * Context for every Intent, LayoutInflater, SharedPreferences lookup and AlertDialog built in
     * this class, and the object whose startActivity call opens each target screen.
     */
    Activity activity;
    /**
     * Raw-typed map passed in by the caller. Both constructors store the reference itself, so
     * later changes the caller makes to that map are visible through this field.
     */
    HashMap params;
    /**
     * Passed unchanged as the modejadwal extra on every product-flow launch. Nothing here checks
     * its value, so a null given to the three-argument constructor reaches the receiving screen as
     * a null extra.
     */
    String scheduleMode;

    /**
     * Sets the schedule mode to "0". Every product-flow Intent from a navigator built this way
     * therefore carries modejadwal "0".
     */
    public MenuNavigator(Activity activity, HashMap params){
        this.activity = activity;
        this.params = params;
        scheduleMode = "0";
    }
        
    /**
     * Lets the caller pick the modejadwal value. For example, passing "1" makes every product-flow
     * Intent from openMenuItem carry modejadwal "1", while history, downline and settings launches
     * are unaffected because they never send that extra.
     */
    public MenuNavigator(Activity activity, HashMap params, String modejadwal){
        this.activity = activity;
        this.params = params;
        this.scheduleMode = modejadwal;
    }
    /**
     * Builds a fresh prompt on every call, inflating passwordlayout again, so the retry path can
     * call it repeatedly without reusing views from an earlier dialog. setCancelable(false) means
     * a back press or an outside tap cannot close it; the user has to press one of its two
     * buttons. The button labelled from R.string.ok is registered as the negative button and
     * passes the input field to checkPassword. The button labelled Cancel is registered as the
     * positive button and goes to restartAppExit.
     */
    public void showPasswordDialog() {
        View alertLayout = LayoutInflater.from(activity).inflate(R.layout.passwordlayout, null);
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);
        alert.setView(alertLayout);
        // Looked up in the inflated layout rather than the Activity, because the field exists only
        // inside this dialog. The lambda below captures this reference and reads the text only
        // when the button is pressed, not when the dialog is built.
        final EditText passwordInput = alertLayout.findViewById(R.id.passwordInput2);
        // A button click also closes an AlertDialog by itself. The handlers therefore never need
        // to keep this dialog open, and the retry path shows a brand-new dialog instead of reusing
        // this one.
        alert.setCancelable(false).setNegativeButton(activity.getString(R.string.ok), (dialog, which) -> checkPassword(passwordInput, dialog, which)).setPositiveButton("Cancel", (dialog, which) -> restartAppExit(dialog, which));
        // Show the AlertDialog
        alert.create().show();

    }

    /**
     * Reads the typed text at click time and compares it with the stored setpassword preference
     * using exact, case-sensitive String.equals, with no trimming. Access is granted only when a
     * stored value exists, is non-empty and matches. For example, with "abc" stored, typing "abc"
     * opens SettingsActivity, but "ABC" or "abc " fails. When the stored value is missing or
     * empty, every attempt fails and the error dialog appears. Of the callback arguments, only
     * dialog is used.
     */
    private void checkPassword(EditText passwordInput, DialogInterface dialog, int which) {
        String pass = passwordInput.getText().toString();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
        // The null default keeps an unset key apart from a stored empty string. The test below
        // treats both cases as having no password.
        String passexist = sharedPref.getString("setpassword", null);
        // The null check must come first so that isEmpty and equals are never called on null. pass
        // itself is a String from toString, so an empty field gives "", which cannot equal a
        // non-empty stored value.
        if (passexist != null && !passexist.isEmpty() && pass.equals(passexist)) {
            // Closes the prompt, then opens SettingsActivity in the current task with no extra
            // flags, so it sits on top of the current Activity.
            dialog.dismiss();
            Intent i = new Intent(activity, SettingsActivity.class);
            activity.startActivity(i);
        } else {
            // On a mismatch a second, separate dialog is built. It keeps AlertDialog.Builder's
            // default of being cancelable, so a back press closes it without retrying or
            // restarting and leaves the user on the current screen.
            String strerror = activity.getString(R.string.passwordnotmatch);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setTitle("Error");
            builder.setMessage(strerror);
            // Cancel on the error dialog restarts the task at MainActivity through restartHome.
            builder.setPositiveButton("Cancel", (dialog12, which12) -> this.restartHome(dialog12, which12));
            // Try again opens a new password prompt. There is no attempt counter, so this
            // prompt-and-fail loop can repeat any number of times.
            builder.setNegativeButton(activity.getString(R.string.tryagain), (dialog1, which1) -> this.retryPasswordPrompt(dialog1, which1));
            builder.create().show();

        }

    }

    /**
     * Closes the dialog, then relaunches MainActivity as the root of a fresh task.
     * makeRestartActivityTask already sets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK, so
     * the existing back stack is cleared, including the Activity this navigator holds. The keluar
     * extra is set to true for MainActivity; nothing in this class reads it.
     */
    private void restartAppExit(DialogInterface dialog, int which) {
        dialog.dismiss();
        // getComponent on a throwaway explicit Intent yields the ComponentName of MainActivity,
        // which is all makeRestartActivityTask needs to build its restart Intent.
        Intent di = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
        di.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NO_HISTORY keeps the relaunched MainActivity out of the back stack once
        // the user navigates away from it.
        di.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        di.putExtra("keluar", true);
        activity.startActivity(di);
    }

    /**
     * Ignores both callback arguments and just shows a new prompt. The error dialog that triggered
     * this has already closed itself on the button click.
     */
    private void retryPasswordPrompt(DialogInterface dialog, int which) {
        showPasswordDialog();
    }

    /**
     * Builds the same restart Intent as restartAppExit, with the same flags and the same keluar
     * extra set to true. Cancelling the first prompt and cancelling after a wrong password
     * therefore end the same way. If the two paths ever need to differ, only the Intent built here
     * has to change.
     */
    private void restartHome(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent di = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
        di.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        di.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        di.putExtra("keluar", true);
        activity.startActivity(di);
    }

    /**
     * Dispatches on exact string equality of idmenu against a chain of literals: the first match
     * launches one screen and the method returns. An id that matches nothing, such as "999",
     * starts nothing and reports nothing. idmenu must not be null, because the first equals call
     * is made on it and would throw NullPointerException. Numeric ids and the sidemenu ids share
     * one chain, so adding an entry means adding one else-if with a literal that appears nowhere
     * else.
     */
    public void openMenuItem(String idmenu){
        // An empty id skips every comparison. For example, openMenuItem("") returns without
        // launching anything.
        if (!idmenu.equals("")) {
            if (idmenu.equals("326397")) { //deposit digital
                // Every product-flow Intent in this chain carries the same fourteen keys: jenis,
                // title, descnotujuan, the three styleinput keys, the end-user and qty title and
                // text pairs, flowmenu, subkategori, tujuan and modejadwal. The
                // SubKategoriActivity entries add grupkategori. A receiving screen can rely on
                // these keys being present on every such launch.
                Intent i = new Intent(activity, PilihProdukActivity.class);
                i.putExtra("jenis", "DEP_DIGITAL");
                i.putExtra("title", "Deposit Via Virtual Account,Alfamart,Qris");
                i.putExtra("descnotujuan", "Silahkan masukan nomor terdaftar");
                i.putExtra("styleinput", "0");
                i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                // The text embeds <br> tags, so the receiver gets HTML markup rather than
                // newlines. Some entries, such as 326434 and 326552, send a variant of this text
                // without <br>.
                i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                i.putExtra("styleinputenduser", "0");
                i.putExtra("titleqty", "Tentukan Jumlah");
                i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                i.putExtra("styleinputqty", "0");
                // Across the chain, flowmenu follows the target activity: PilihProdukActivity
                // launches always send "2", IsiPulsaActivity launches send "1" or "5",
                // PilihKategoriActivity launches send "3" or "4", and SubKategoriActivity launches
                // send "7". Keep that pairing in mind when moving an entry to another activity.
                i.putExtra("flowmenu", "2");
                // subkategori is "0" and tujuan is "" on every product-flow entry in this chain,
                // so none of these launches preselects a subcategory or a destination.
                i.putExtra("subkategori", "0");
                i.putExtra("tujuan", "");
                // The schedule mode is sent only on product-flow launches like this one. Ticket,
                // history, downline and settings screens never receive modejadwal.
                i.putExtra("modejadwal", scheduleMode);
                activity.startActivity(i);
            } else if (idmenu.equals("326432")) { //cetak deposit
                Intent i = new Intent(activity, TiketDepositActivity.class);
                i.putExtra("title", "");
                i.putExtra("jenis", "");
                activity.startActivity(i);
            } else if (idmenu.equals("326429")) { //transfer saldo
                Intent i = new Intent(activity, TransferSaldoActivity.class);
                i.putExtra("title", "");
                i.putExtra("jenis", "");
                activity.startActivity(i);
            } else {
                // Each branch below assigns its own Intent to i and starts it. An id that matches
                // none of them leaves i null, and nothing is started.
                Intent i = null;
                if (idmenu.equals("326434")) { //cetak transfer
                    // Uses PilihProdukActivity with flowmenu "2", the same screen and flow value
                    // as 326397, but with its own jenis, title and destination prompt.
                    i = new Intent(activity, PilihProdukActivity.class);
                    // The jenis value holds the HTML entity "&gt;" as literal text. It is passed
                    // as is and not decoded here, so any code comparing against this jenis must
                    // use the same literal string.
                    i.putExtra("jenis", "CETAK=&gt;TRANSFER");
                    i.putExtra("title", "TRANSFER BANK");
                    i.putExtra("descnotujuan", "Nomor REKENING Tujuan:");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    // The minimum amount stated in textqty is display text only. Nothing in this
                    // class checks the amount the user later enters.
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal Minimal 50.000");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "2");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326402")) {//PULSA REG
                    // Uses IsiPulsaActivity with flowmenu "1". Entries 326404 and 326411 send
                    // identical extras apart from jenis and title, so the receiving screen can
                    // tell them apart only by those values.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "PULSA_REG");
                    i.putExtra("title", "Pulsa Reguler");
                    i.putExtra("descnotujuan", "Keterangan<br>Kesalahan pengisian nomor tujuan tidak dapat dibatalkan, pastikan   nomor yang dimasukkan sudah benar.<br> <br>Nomor Tujuan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326400")) {//PAKET DATA
                    // Uses flowmenu "5" on IsiPulsaActivity. Entries 326403 and 326431 share this
                    // value, while 326402 uses "1" on the same activity.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "PAKET_DATA");
                    i.putExtra("title", "Paket Data");
                    i.putExtra("descnotujuan", "Keterangan<br>Kesalahan pengisian nomor tujuan tidak dapat dibatalkan, pastikan   nomor yang dimasukkan sudah benar.<br> <br>Nomor Tujuan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "5");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326404")) {//TRANSFER PULSA
                    // Differs from 326402 only in jenis and title. Both use flowmenu "1" and the
                    // same destination prompt text.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "PULSA_TRF");
                    i.putExtra("title", "Transfer Pulsa");
                    i.putExtra("descnotujuan", "Keterangan<br>Kesalahan pengisian nomor tujuan tidak dapat dibatalkan, pastikan   nomor yang dimasukkan sudah benar.<br> <br>Nomor Tujuan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326411")) { //TELEPON SMS
                    // The title carries the literal entity "&amp;", as does the title of 326553.
                    // It appears as an ampersand only if the receiving screen decodes HTML.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "TELEPON_SMS");
                    i.putExtra("title", "Telpon &amp; SMS");
                    i.putExtra("descnotujuan", "Keterangan<br>Kesalahan pengisian nomor tujuan tidak dapat dibatalkan, pastikan   nomor yang dimasukkan sudah benar.<br> <br>Nomor Tujuan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326420")) {//E-MONEY GOPAY
                    // Goes to PilihKategoriActivity with flowmenu "3", like 326427. The other
                    // PilihKategoriActivity entries, 326552 and 326553, use "4".
                    i = new Intent(activity, PilihKategoriActivity.class);
                    i.putExtra("jenis", "EMONEY_GOPAY");
                    i.putExtra("title", "GOPAY");
                    i.putExtra("descnotujuan", "Keterangan:<br>Saldo Gopay Customer adalah saldo khusus PENUMPANG.<br> <br>Nomor Gopay/Tujuan:");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "3");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326412")) {//E-MONEY OVO
                    // This entry and 326417, 326395, 326419 and 326396 all go to IsiPulsaActivity
                    // with flowmenu "1". They differ only in jenis, title and descnotujuan.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "EMONEY_OVO");
                    i.putExtra("title", "OVO");
                    i.putExtra("descnotujuan", "Nomor Hp Terdaftar di OVO :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326417")) {//E-MONEY DANA
                    // Same shape as 326412. Only jenis, title and the destination prompt change.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "EMONEY_DANA");
                    i.putExtra("title", "DANA");
                    i.putExtra("descnotujuan", "Nomor Hp Terdaftar di Dana :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326395")) {//LINKAJA
                    // Same shape as 326412. Only jenis, title and the destination prompt change.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "EMONEY_LINKAJA");
                    i.putExtra("title", "LINK AJA");
                    i.putExtra("descnotujuan", "Nomor Hp Terdaftar di Link Aja :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326427")) {//E-MONEY SHOPEE PAY
                    // Same activity and flowmenu as 326420, with its own jenis, title and prompt.
                    i = new Intent(activity, PilihKategoriActivity.class);
                    i.putExtra("jenis", "EMONEY_SHOPEE");
                    i.putExtra("title", "Shopee Pay");
                    i.putExtra("descnotujuan", "Nomor Hp Terdaftar di Shopee Pay :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "3");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326419")) {//E-MONEY TIX.ID
                    // Same shape as 326412, with its own jenis, title and prompt.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "EMONEY_TIXID");
                    i.putExtra("title", "TIXID");
                    i.putExtra("descnotujuan", "Nomor Hp Terdaftar di TIX.ID :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326396")) {//E-MONEY GRAB
                    // Same flow as 326412. Its destination prompt is longer and embeds "-&gt;"
                    // entities along with <br> tags, which stay literal text unless the receiver
                    // decodes HTML.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "EMONEY_GRAB");
                    i.putExtra("title", "GRAB");
                    i.putExtra("descnotujuan", "Keterangan:<br>Saldo Grab Driver adalah saldo khusus Driver.<br><br>Cara Input PIN :<br>Masuk Ke Aplikasi Grab Driver-&gt;Klik Dompet Kredit-&gt;Klik Isi Ulang Dengan PIN-&gt;Masukan PIN dan Konformasi.<br><br>Nomor Grab Driver :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326552")) {//TRANSFER BANK
                    // PilihKategoriActivity with flowmenu "4", shared only with 326553 among the
                    // entries in this chain.
                    i = new Intent(activity, PilihKategoriActivity.class);
                    i.putExtra("jenis", "TRF_BANK");
                    i.putExtra("title", "TRANSFER BANK");
                    i.putExtra("descnotujuan", "Nomor Tujuan:");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "4");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("369624")) {//VOUCHER DATA MURAH
                    // grupkategori is sent only on the two SubKategoriActivity entries:
                    // "fisikmurah" here and "LAIN" for 326433. Both also send flowmenu "7".
                    i = new Intent(activity, SubKategoriActivity.class);
                    i.putExtra("grupkategori", "fisikmurah");
                    i.putExtra("jenis", "VOUCHER_FISIK_MURAH");
                    i.putExtra("title", "Voucher Data");
                    i.putExtra("descnotujuan", "Keterangan<br>Kesalahan pengisian nomor tujuan tidak dapat dibatalkan, pastikan   nomor yang dimasukkan sudah benar.<br> <br>Nomor Tujuan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "7");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326403")) {//VOUCHER DATA
                    // Uses the same title as 369624 but a different activity, jenis and flowmenu,
                    // so the title alone does not identify the entry.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "VOUCHER_FISIK");
                    i.putExtra("title", "Voucher Data");
                    i.putExtra("descnotujuan", "Keterangan<br>Kesalahan pengisian nomor tujuan tidak dapat dibatalkan, pastikan   nomor yang dimasukkan sudah benar.<br> <br>Nomor Tujuan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "5");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326431")) {//INJECT VOUCHER
                    // Sends an empty title, unlike the other product-flow entries, so any heading
                    // on the receiving screen comes from somewhere other than this extra.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "INJECT_VOUCHER");
                    i.putExtra("title", "");
                    i.putExtra("descnotujuan", "Nomor Tujuan:");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "5");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326426")) {//VOUCHER WIFI ID
                    // jenis "GAME_WIFI" is sent with flowmenu "1" on IsiPulsaActivity. The long
                    // multi-line prompt travels in descnotujuan with <br> tags.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "GAME_WIFI");
                    i.putExtra("title", "Voucher Wifi ID");
                    i.putExtra("descnotujuan", "Keterangan :<br>1. Pengisian Wifi.ID bersifat Pembelian Voucher dan tidak otomatis masuk ke akun kamu.<br> 2. Kamu harus ke wifi corner untuk dapat menggunakan Voucher wifi.id kamu dengan login menggunakan user dan password yang kamu terima.<br> <br>Masukkan Nomor HP Kamu :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326399")) { //TOKEN PLN
                    // Uses IsiPulsaActivity with flowmenu "1". The time window mentioned in the
                    // prompt is display text only and is not enforced here.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "PLNPRA");
                    i.putExtra("title", "Token PLN");
                    i.putExtra("descnotujuan", "Keterangan<br>1. Nomor meter atau Id Pelanggan adalah nomor yang tertera pada kartu pelanggan.<br>2. Bagi pengguna kode meter 56, atau merk stand meter Melcoinda tidak bisa membeli token antara pukul 11:55 WIB sampai 12.05 WIB setiap harinya.<br>Nomor Meter/Id Pelanggan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326398")) {//TAGIHAN PLN
                    // Uses PilihProdukActivity with flowmenu "2". The prompt text includes a
                    // receipt address as plain text, not as a link this class opens.
                    i = new Intent(activity, PilihProdukActivity.class);
                    i.putExtra("jenis", "PLNPAS");
                    i.putExtra("title", "Tagihan PLN");
                    i.putExtra("descnotujuan", "Keterangan<br>1. Tagihan jatuh tempo setiap tanggal 20 di setiap bulannya.<br>2. Total tagihan yang tertera sudah termasuk denda.<br>3. Cetak Struk dapat dilakukan via aplikasi dan di print melalui Printer Bluetooth atau dapat disimpan File PDF nya.<br>4. Cetak Struk dapat dilakukan melaui website: receipts.example/cetakstruk.php<br> <br>Nomor Meter/Id Pelanggan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "2");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326409")) {//PDAM
                    // styleinput is "1" only on 326409, 326408 and 326428. Every other
                    // product-flow entry sends "0".
                    i = new Intent(activity, PilihProdukActivity.class);
                    i.putExtra("jenis", "PDAM");
                    i.putExtra("title", "PDAM");
                    i.putExtra("descnotujuan", "Masukkan Nomor Meter :");
                    i.putExtra("styleinput", "1");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "2");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326410")) {//TELKOM
                    // PilihProdukActivity with flowmenu "2" and styleinput "0", the same extras as
                    // 326398 apart from jenis, title and prompt.
                    i = new Intent(activity, PilihProdukActivity.class);
                    i.putExtra("jenis", "TELKOM");
                    i.putExtra("title", "Telkom Indihome/Telepon Rumah");
                    i.putExtra("descnotujuan", "Keterangan<br>1. Pembayaran Telkom meliputi produk Indihome dan Telepon rumah.<br>2. Tagihan jatuh tempo setiap tanggal 20 di setiap bulannya.<br>3. Total tagihan yang tertera sudah termasuk denda.<br> <br>Nomor Telepon/Id Pelanggan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "2");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326408")) {//BPJS
                    // Sends styleinput "1", like 326409 and 326428. The ID example in the prompt
                    // is display text only; openMenuItem does not add any prefix to or strip
                    // digits from what the user types.
                    i = new Intent(activity, PilihProdukActivity.class);
                    i.putExtra("jenis", "BPJS");
                    i.putExtra("title", "BPJS");
                    i.putExtra("descnotujuan", "Keterangan<br>Masukkan nomor sesuai dengan yang tertera pada kartu BPJS Kesehatan anda.<br> <br>Nomor Virtual Account/Id Pelanggan : Ketik angka 88888 atau 888 sebelum ID BPJS Hilangkan angka 00 depan id BPJS CONTOH ID BPJS : 0001386460091 KETIK : 8888801386460091");
                    i.putExtra("styleinput", "1");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "2");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326428")) {//FINANCE Leasing
                    // Third entry with styleinput "1". It otherwise matches the other
                    // PilihProdukActivity entries, with flowmenu "2".
                    i = new Intent(activity, PilihProdukActivity.class);
                    i.putExtra("jenis", "FINANCE");
                    i.putExtra("title", "Pembayaran Leasing");
                    i.putExtra("descnotujuan", "Untuk kamu para pelanggan SMS Finance, tidak perlu khawatir jika ingin melakukan transaksi. Kamu bisa cek angsuran dan bayar tagihan kamu disini.<br> <br>Masukkan nomor kontrak kamu :");
                    i.putExtra("styleinput", "1");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "2");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326553")) {//TV BERLANGGANAN
                    // PilihKategoriActivity with flowmenu "4", the same as 326552. The title
                    // carries a literal "&amp;" entity.
                    i = new Intent(activity, PilihKategoriActivity.class);
                    i.putExtra("jenis", "TV");
                    i.putExtra("title", "TV &amp; Internet");
                    i.putExtra("descnotujuan", "Nomor Tujuan:");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "4");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326433")) {//LAINNYA
                    // jenis is "-" here, not an empty string, so a receiver checking for "" will
                    // not treat this entry as lacking a jenis.
                    i = new Intent(activity, SubKategoriActivity.class);
                    i.putExtra("grupkategori", "LAIN");
                    i.putExtra("jenis", "-");
                    i.putExtra("title", "Lainnya");
                    i.putExtra("descnotujuan", "Nomor Tujuan:");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "7");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326442")) {//INQUIRY PAYMENT PGN
                    // Entries 326442 and 326443 are identical apart from jenis and title. Both use
                    // IsiPulsaActivity with flowmenu "1".
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "PGN");
                    i.putExtra("title", "Pembayaran PGN");
                    i.putExtra("descnotujuan", "Nomor ID Pelanggan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326443")) {//INQUIRY PAYMENT PGS
                    // Paired with 326442: same activity, flow value and prompt, different jenis
                    // and title.
                    i = new Intent(activity, IsiPulsaActivity.class);
                    i.putExtra("jenis", "PGS");
                    i.putExtra("title", "Pembayaran Pertagas");
                    i.putExtra("descnotujuan", "Nomor ID Pelanggan :");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "1");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326430")) {//PBB
                    // The eighteen-digit requirement in the prompt is display text only. No length
                    // check happens here.
                    i = new Intent(activity, PilihProdukActivity.class);
                    i.putExtra("jenis", "PBB");
                    i.putExtra("title", "Pajak PBB");
                    i.putExtra("descnotujuan", "Keterangan:<br>1. Harap perhatikan deadline pembayaran PBB sesuai daerah masing-masing.<br>2. Harap menggunakan NOP sesuai dengan yang tertera pada SPPT terkini.<br>3. Silakan masukkan 18 digit Nomor Objek Pajak.<br><br>Nomor Objek Pajak:");
                    i.putExtra("styleinput", "0");
                    i.putExtra("titlenoenduser", "Nomor HP Pembeli");
                    i.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                    i.putExtra("styleinputenduser", "0");
                    i.putExtra("titleqty", "Tentukan Jumlah");
                    i.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                    i.putExtra("styleinputqty", "0");
                    i.putExtra("flowmenu", "2");
                    i.putExtra("subkategori", "0");
                    i.putExtra("tujuan", "");
                    i.putExtra("modejadwal", scheduleMode);
                    activity.startActivity(i);

                } else if (idmenu.equals("326436")) {//CETAK STRUK
                    // Opens StrukActivity with a fixed title and an empty jenis. No flow extras
                    // and no modejadwal are sent.
                    i = new Intent(activity, StrukActivity.class);
                    i.putExtra("title", "Cetak Struk");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326438")) { //CUSTOMER SERVICE
                    // Implicit ACTION_VIEW Intent for an external link. If no installed app can
                    // handle it, startActivity throws ActivityNotFoundException to the caller of
                    // openMenuItem.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6280000000001"));
                    activity.startActivity(i);
                } else if (idmenu.equals("326439")) {//CENTER ANDROID
                    // Opens HistoryInboxActivity with a set title and an empty jenis.
                    i = new Intent(activity, HistoryInboxActivity.class);
                    i.putExtra("title", "Center Android");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326448")) { //HISTORY TRANS
                    // Sends empty title and jenis extras, so the receiving screen gets "" for
                    // both.
                    i = new Intent(activity, HistoryTrxActivity.class);
                    i.putExtra("title", "");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326444")) { //TAMBAH SALDO
                    // Entries 326444, 326445 and 326446 all open HistoryMutasiActivity and differ
                    // only in jenis: "tambahsaldo", "transfersaldo" or "tukarkomisi". That jenis
                    // value is the only thing selecting which history the screen is opened for.
                    i = new Intent(activity, HistoryMutasiActivity.class);
                    i.putExtra("title", "");
                    i.putExtra("jenis", "tambahsaldo");

                    activity.startActivity(i);
                } else if (idmenu.equals("326445")) { //TRANSFER SALDO
                    // Second HistoryMutasiActivity entry. Only jenis changes, to "transfersaldo".
                    i = new Intent(activity, HistoryMutasiActivity.class);
                    i.putExtra("title", "");
                    i.putExtra("jenis", "transfersaldo");

                    activity.startActivity(i);
                } else if (idmenu.equals("326446")) { //TUKAR KOMISI
                    // Opens the history list with jenis "tukarkomisi". Entry 326453, whose comment
                    // carries the same label, opens TukarKomisiActivity instead.
                    i = new Intent(activity, HistoryMutasiActivity.class);
                    i.putExtra("title", "");
                    i.putExtra("jenis", "tukarkomisi");

                    activity.startActivity(i);
                } else if (idmenu.equals("326449")) { //TRANSAKSI DOWNLINE
                    // Opens TransaksiDownlineActivity with a set title and an empty jenis.
                    i = new Intent(activity, TransaksiDownlineActivity.class);
                    i.putExtra("title", "Transaksi Downline");
                    i.putExtra("jenis", "");

                    activity.startActivity(i);
                } else if (idmenu.equals("326450")) { //DAFTARKAN AGEN
                    // Opens DaftarkanAgenActivity. Its title extra differs from the label in the
                    // branch comment.
                    i = new Intent(activity, DaftarkanAgenActivity.class);
                    i.putExtra("title", "Daftarkan Downline");
                    i.putExtra("jenis", "");

                    activity.startActivity(i);
                } else if (idmenu.equals("326451")) { //LIST DOWNLINE
                    // Opens ListDownlineActivity with a set title and an empty jenis.
                    i = new Intent(activity, ListDownlineActivity.class);
                    i.putExtra("title", "List Downline");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326455")) { //TRANSFER SALDO DOWNLINE
                    // Same activity as 326429, but with a non-empty title extra.
                    i = new Intent(activity, TransferSaldoActivity.class);
                    i.putExtra("title", "Transfer Saldo Downline");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326457")) { //TUKAR POINT
                    // Goes to TukarPoinSaldoActivity. Entry 326447 goes to TukarPoinActivity, a
                    // different screen with a similar name.
                    i = new Intent(activity, TukarPoinSaldoActivity.class);
                    i.putExtra("title", "Tukar Poin");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326453")) { //TUKAR KOMISI
                    // Opens the exchange screen itself, unlike 326446, which shows the related
                    // history through HistoryMutasiActivity.
                    i = new Intent(activity, TukarKomisiActivity.class);
                    i.putExtra("title", "Tukar Komisi");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);

                } else if (idmenu.equals("326447")) { //TUKAR HADIAH
                    // Opens TukarPoinActivity, not TukarPoinSaldoActivity, with its own title.
                    i = new Intent(activity, TukarPoinActivity.class);
                    i.putExtra("title", "Tukar Hadiah");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326458")) { //DAFTAR HARGA
                    // Opens PriceListActivity with a set title and an empty jenis.
                    i = new Intent(activity, PriceListActivity.class);
                    i.putExtra("title", "Daftar Harga");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("326454")) { // CUSTOMER SERVICE
                    // Second external-link entry, handled the same way as 326438. An unhandled
                    // link throws ActivityNotFoundException from startActivity.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6280000000002"));
                    activity.startActivity(i);
                } else if (idmenu.equals("326469")) { // info channel
                    // External link opened the same way, through an ACTION_VIEW Intent with no
                    // extras.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://channel.example"));
                    activity.startActivity(i);
                } else if (idmenu.equals("326452")) { // CUSTOMER SERVICE MESSENGER
                    // Opens CsoActivity inside the app, unlike the external-link entries above.
                    i = new Intent(activity, CsoActivity.class);
                    i.putExtra("title", "Customer Service Messenger");
                    i.putExtra("jenis", "");
                    activity.startActivity(i);
                } else if (idmenu.equals("sidemenu25804")) { //hub/beranda
                    // Opens WebViewActivity with a target address and modekhusus "1".
                    // sidemenu25804 and sidemenu25803 send identical extras, so both open the same
                    // page.
                    i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("target", "https://shop.example/");
                    i.putExtra("modekhusus", "1");
                    activity.startActivity(i);
                } else if (idmenu.equals("sidemenu25803")) { //daftar paket data
                    // Identical extras to sidemenu25804, so the two menu ids lead to the same
                    // page.
                    i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("target", "https://shop.example/");
                    i.putExtra("modekhusus", "1");
                    activity.startActivity(i);
                } else if (idmenu.equals("sidemenu25800")) { //settings
                    // Reads the same preferences as checkPassword. The prompt is shown only when
                    // gunakanapplock is true and setpassword is non-empty. For example,
                    // gunakanapplock true with setpassword "" opens SettingsActivity directly, and
                    // setpassword "abc" with gunakanapplock false also skips the prompt.
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
                    boolean cekapplock = sharedPref.getBoolean("gunakanapplock", false);
                    String cekpassword = sharedPref.getString("setpassword", null);
                    if (cekapplock && cekpassword != null && !cekpassword.isEmpty()) {
                        // The prompt decides what happens next. Settings opens only after a
                        // correct password, and the Cancel buttons restart the task at
                        // MainActivity.
                        showPasswordDialog();

                    } else {
                        i = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(i);
                    }
                } else if (idmenu.equals("sidemenu25801")) {//settings 2
                    // Opens Settings2Activity directly. The applock check above applies only to
                    // sidemenu25800.
                    i = new Intent(activity, Settings2Activity.class);
                    activity.startActivity(i);
                } else
                    if (idmenu.equals("sidemenu30365")) { //privacy policy
                    // Uses WebViewActivity with modekhusus "1", like the other side-menu web
                    // pages, but with its own target.
                    i = new Intent(activity, WebViewActivity.class);
                    i.putExtra("target", "https://shop.example/privacypolicy.php");
                    i.putExtra("modekhusus", "1");
                    activity.startActivity(i);
                } else if (idmenu.equals("sidemenu25802")) {//keluar
                    // Starts MainActivity with a logout extra set to true and no task flags,
                    // unlike the restart paths in the password chain, which clear the task first.
                    i = new Intent(activity, MainActivity.class);
                    i.putExtra("logout", true);
                    activity.startActivity(i);
                }


            }

        }
    }
}
