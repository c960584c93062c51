/*
 * Lets the user edit an existing event passed in the launching intent. init fills the form from
 * that event and from the stored user profile, then fetches the category list; the spinner then
 * selects the event's category, which also fills idCategory. Each edit of the link field takes the
 * first URL in its text and hands it to TextCrawler, whose callback fills the preview card. The
 * date pickers write day-only text into the two date views. saveListener checks those texts and
 * the other fields, then sends the field texts as text/plain parts, plus an optionally cropped
 * image, through EventPresenter.updateEvent.
 */
package com.bi.cozer.upn.ui.event.edit;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.event.CategoryEvent;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.EventPresenter;
import com.bi.cozer.upn.ui.event.post.CategoryEventSpinnerAdapter;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;
import com.bi.cozer.upn.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditEventAct extends BaseActivities {
   @BindView(R.id.ivProfile)
    CircleImageView ivProfile;
   @BindView(R.id.btnClose)
    ImageView btnClose;
   @BindView(R.id.ivEvent)
    ImageView ivEvent;
   @BindView(R.id.etNameEvent)
   EditText etNameEvent;
   @BindView(R.id.btnAddImage)
    ImageView btnAddImage;
   @BindView(R.id.tvEventStart)
    TextView tvEventStart;
   @BindView(R.id.tvEventEnd)
    TextView tvEventEnd;
   @BindView(R.id.etLokasi)
    EditText etLokasi;
   @BindView(R.id.spCategory)
    Spinner spCategory;
   @BindView(R.id.etRincian)
    EditText etRincian;
   @BindView(R.id.etPhone)
    EditText etPhone;
   @BindView(R.id.etLink)
    EditText etLink;
   @BindView(R.id.ivLink)
    ImageView ivLink;
   @BindView(R.id.tvTitleLink)
    TextView tvTitleLink;
   @BindView(R.id.tvDescLink)
    TextView tvDescLink;
   @BindView(R.id.tvCategoryLink)
    TextView tvCategoryLink;

   @BindView(R.id.ivCloseLink)
    ImageView  ivCloseLink;
   @BindView(R.id.cvLink)
    CardView cvLink;
   @BindView(R.id.btnKirim)
    TextView btnKirim;

   /**
    * Set once in init to the moment the screen opened; both date pickers open on this day, not on
    * the event's dates.
    */
   private Calendar newCalendar;
   public static final int REQ_CODE_EDIT_UPLOAD = 112;

   /**
    * dateFormatter gives the day-only text shown in the date views and sent on save;
    * dateFormatterBackend parses the full timestamps stored in the event.
    */
   SimpleDateFormat dateFormatter,dateFormatterBackend;

    Event event;
    TextCrawler textCrawler;
    /**
     * Holds the first URL found in the link field after its latest successful extraction; it keeps
     * its old value when the text has no URL.
     */
    String metaLink = "";
    /**
     * Stays null until a crop succeeds in onActivityResult, and saveListener sends an image part
     * only when it is set.
     */
    private File uploadImageFile = null;
    /**
     * Empty until the spinner reports a selection, and saveListener refuses to save while it is
     * empty.
     */
    private String idCategory ="";
    private String attachmentPath;
    private static final int REQUEST_CODE_UPLOAD = 999;
    /**
     * startDate is the minimum date for both pickers, so initData must set it before either picker
     * can open. endDate is set only by initData.
     */
    Date startDate = null, endDate = null;
    List<CategoryEvent> categoryEventList = new ArrayList<>();
    /**
     * Index of the event's category in categoryEventList, counted up by initSpinnerCategory from
     * zero.
     */
    int positionCategory = 0;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_post_event_new);
      // Views must be bound before init, because initData writes to them.
      ButterKnife.bind(this);
      textCrawler = new TextCrawler();
       // init fills etLink before initWatcher attaches the listener, so the stored link shows no
       // preview until the user edits the field.
       init();
       initClickListener();
       initWatcher();
   }

   private void initWatcher() {
        etLink.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                    int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    // When the text holds no URL, extractLinks returns an empty array and index 0
                    // throws. The catch then skips the preview, and metaLink keeps its old value.
                    textCrawler.makePreview(linkPreviewCallback, extractLinks(s.toString())[0]);
                    metaLink = extractLinks(s.toString())[0];
                }catch (Exception e){
                    e.printStackTrace();
                }

                Log.d("after text changed", "atc : " + s.toString());
            }
        });
        }

   /**
    * Returns every match of Patterns.WEB_URL in the order found, or an empty array when there is
    * none, so callers must check the length before reading index 0.
    */
   public static String[] extractLinks(String text) {
       List<String> links = new ArrayList<String>();
       Matcher m = Patterns.WEB_URL.matcher(text);
       while (m.find()) {
           String url = m.group();
           Log.d("url extracted", "URL extracted: " + url);
           links.add(url);
       }
       String[] arrLink = new String[links.size()];
       arrLink = links.toArray(arrLink);

       return arrLink;
   }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending crawl when the screen closes.
        textCrawler.cancel();
    }

    private void init(){
        // The event arrives under the key "Event" (the class's simple name). initData reads it
        // without a null check, so callers must always supply it.
        event = getIntent().getParcelableExtra(Event.class.getSimpleName());
      UserProfile userProfile = Preferences.getUserProfile();

        Glide.with(getApplicationContext())
            .load(userProfile.getImage())
            .placeholder(R.drawable.ic_img_default_profile)
            .error(R.drawable.ic_img_default_profile)
            .dontAnimate()
            .into(ivProfile);
        // This placeholder image is replaced by the event's own image in initData.
        Glide.with(getApplicationContext())
                .load(Preferences.getUserProfile().getImage())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(ivEvent);

      attachmentPath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
      newCalendar = Calendar.getInstance();
      dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      dateFormatterBackend = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);

      initData();
   }

   private void initData(){
        etLokasi.setText(event.getLocation());
        etNameEvent.setText(event.getTitle());
        etRincian.setText(event.getContent());
        // If either stored timestamp fails to parse, the catch sets both dates to now. A null
        // finish leaves endDate null, and the end view then shows its placeholder text.
        try {
            startDate = dateFormatterBackend.parse(event.getEvent_start());
            if (event.getEvent_finish() != null) {
                endDate = dateFormatterBackend.parse(event.getEvent_finish());
            } else {
                endDate = null;
            }
        } catch (ParseException e) {
            startDate = new Date();
            endDate = new Date();
            e.printStackTrace();
        }
       String eventStart = dateFormatter.format(
           startDate);
       String eventFinish = endDate == null ? "" :dateFormatter.format(
           endDate);
        tvEventStart.setText(eventStart);
        // The placeholder "Tanggal Selesai" stands for "no end date"; saveListener compares
        // against this same text to skip the end check and to send an empty end.
        tvEventEnd.setText(eventFinish.isEmpty()?"Tanggal Selesai":eventFinish);
        etPhone.setText(event.getRemark());
        etLink.setText(event.getLink());

        // The existing event image takes the place of the add button. uploadImageFile stays null,
        // so no image part is sent unless a new crop is made.
        ivEvent.setVisibility(View.VISIBLE);
        btnAddImage.setVisibility(View.GONE);
        Glide.with(getApplicationContext())
                .load(event.getImage())
                .into(ivEvent);

        // Runs after the form is filled, because initSpinnerCategory matches
        // event.getCategory_key().
        getListCategoryEvent();
   }

   private void initClickListener(){

       ivProfile.setOnClickListener(v -> {
           UserProfileActivity_.intent(this)
               .extra("user", Preferences.getUserProfile()).start();
       });
       btnAddImage.setOnClickListener(v ->  uploadListener());
       ivEvent.setOnClickListener(v ->  uploadListener());
        btnKirim.setOnClickListener(v -> saveListener());
       tvEventEnd.setOnClickListener(v -> eventEndPick());
       tvEventStart.setOnClickListener(v -> eventStartPick());
       btnClose.setOnClickListener(v -> finish());
       ivCloseLink.setOnClickListener(v -> {
           cvLink.setVisibility(View.GONE);
       });
   }

   /**
    * Checks run in order and only the first failure is reported. The network and required fields
    * come first, then the end date against the start date, then the start date. A start more than
    * a day old is silently replaced with today, and the end date is re-checked against it. After
    * that, every part is built from the current view texts, not from the Date fields.
    */
   void saveListener(){
       if (!isNetworkConnected()) {
           Utils.showMessageDialog(this, "Connection Problem. Please check your network connection");
       } else if (TextUtils.isEmpty(etNameEvent.getText().toString())) {
           Utils.showMessageDialog(this, "Field Nama event wajib diisi");
       } else if (TextUtils.isEmpty(tvEventStart.getText().toString())) {
           Utils.showMessageDialog(this, "Field Tanggal mulai wajib diisi");
       } else if (TextUtils.isEmpty(etLokasi.getText().toString())) {
           Utils.showMessageDialog(this, "Field Lokasi wajib diisi");
       } else if (TextUtils.isEmpty(idCategory)) {
           Utils.showMessageDialog(this, "Field Kategori wajib diisi");
       } else if (TextUtils.isEmpty(etRincian.getText().toString())) {
           Utils.showMessageDialog(this, "Field Rincian wajib diisi");
       } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
           Utils.showMessageDialog(this, "Field Kontak wajib diisi");
       } else {
           // The end date is checked only when the user actually set one, that is, when the view
           // no longer shows the placeholder.
           if (!tvEventEnd.getText().toString().equalsIgnoreCase("Tanggal Selesai")) {

               if (!validateEndYear(tvEventEnd.getText().toString())) {
                   Utils.showMessageDialog(this, "Tanggal selesai tidak sesuai");
                   return;
               }
           }

           Date start = null;
           try {
               start = dateFormatter.parse(tvEventStart.getText().toString());
           } catch (ParseException e) {
               e.printStackTrace();
           }
           // a start date older than one day is moved to today
           if (start.getTime() < new Date().getTime() - 86400000L) {
               // The start is corrected without a message, and the end date is checked again
               // against this replacement.
               tvEventStart.setText(dateFormatter.format(new Date().getTime()) + "");
               // Example: if the start was two days ago and the end was yesterday, the start
               // becomes today and the end now precedes it, so the save is refused.
               if (!tvEventEnd.getText().toString().equalsIgnoreCase("Tanggal Selesai")
                       && !validateEndYear(tvEventEnd.getText().toString())) {
                   Utils.showMessageDialog(this, "Tanggal selesai tidak sesuai");
                   return;
               }
           } else {
               if (!validateYear(tvEventStart.getText().toString())) {
                   Utils.showMessageDialog(this, "Tanggal mulai tidak sesuai");
                   return;
               }
           }
           showLoading();
           final RequestBody attachment;
           // The image part is built only from an image cropped during this screen's life;
           // otherwise null is passed.
           attachment = uploadImageFile != null ? RequestBody.create(MediaType.parse("image/*"), new File(uploadImageFile.getPath())) : null;

           RequestBody location = RequestBody.create(
                   MediaType.parse("text/plain"), etLokasi.getText().toString());
           RequestBody name = RequestBody.create(
                   MediaType.parse("text/plain"), etNameEvent.getText().toString());
           RequestBody desc = RequestBody.create(
                   MediaType.parse("text/plain"), etRincian.getText().toString());
           RequestBody startDate = RequestBody.create(
                   MediaType.parse("text/plain"), tvEventStart.getText().toString());
           RequestBody endDate = RequestBody.create(
                   MediaType.parse("text/plain"), tvEventEnd.getText().toString().equals("Tanggal Selesai") ? "" : tvEventEnd.getText().toString());
           RequestBody contact = RequestBody.create(
                   MediaType.parse("text/plain"), etPhone.getText().toString());
           RequestBody category_id = RequestBody.create(
                   MediaType.parse("text/plain"), idCategory);
           // The share flag is always sent as "1".
           RequestBody share = RequestBody.create(
                   MediaType.parse("text/plain"), "1");

           // No scheduler is applied to this call, so UI work is posted with runOnUiThread. Errors
           // are shown as a toast, and the loading dialog closes either way through doOnTerminate.
           EventPresenter.updateEvent(event.getUuid(), attachment, name, location, desc, startDate, endDate, contact, category_id, share)
               .doOnTerminate(() -> {
                   runOnUiThread(() -> {
                       dismissLoading();
                   });
               })
               .subscribe(response1 -> {
                   runOnUiThread(() -> {
                       showToast(response1.getMessage());
                       finish();
                   });
               }, throwable1 -> {
                   throwable1.printStackTrace();
                   runOnUiThread(() -> {
                       Toast.makeText(this, ErrorHandler.handleError(throwable1), Toast.LENGTH_SHORT).show();
                   });
               });
       }
   }
   /**
    * Returns true only when the text parses as a day and that day's midnight is no more than 24
    * hours (86400000 ms) before now. At 10:00, today's date gives midnight 10 hours back and
    * passes, while yesterday's gives midnight 34 hours back and fails. A parse failure returns
    * false.
    */
   private boolean validateYear(String year) {
       boolean isValid = false;
       try {
           Date start = dateFormatter.parse(year);
           if (start.getTime() >= new Date().getTime() - 86400000L) {
               isValid = true;
           }
       } catch (NumberFormatException nfe) {
           nfe.printStackTrace();
       } catch (ParseException e) {
           e.printStackTrace();
       }
       return isValid;
   }
   /**
    * Compares the current start text with the given end text, both parsed as days. Equal days
    * pass, an earlier end fails, and any parse failure returns false.
    */
   private boolean validateEndYear(String year) {
       boolean isValid = false;
       try {
           Date start = dateFormatter.parse(tvEventStart.getText().toString());
           Date end = dateFormatter.parse(year);
           if (start.getTime() <= end.getTime()) {
               isValid = true;
           }
       } catch (NumberFormatException nfe) {
           nfe.printStackTrace();
       } catch (ParseException e) {
           e.printStackTrace();
       }
       return isValid;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only the crop result is handled. A cancelled or failed crop keeps the previous image and
      // uploadImageFile.
      if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
         CropImage.ActivityResult result = CropImage.getActivityResult(data);
         if (resultCode == RESULT_OK) {
            Uri resultUri = result.getUri();
             uploadImageFile = new File(resultUri.getPath());

             Glide.with(getApplicationContext())
                     .load(uploadImageFile)
                     .into(ivEvent);
             ivEvent.setVisibility(View.VISIBLE);
             btnAddImage.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // The request code is not checked, and only the first result decides. That is CAMERA, the
      // first permission asked for in uploadListener. On grant, the crop flow starts and its
      // result comes back in onActivityResult.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         CropImage.activity()
             .setGuidelines(CropImageView.Guidelines.ON)
             .start(this);
      } else {

         Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Asks for the permissions only; the image picker and cropper start from
    * onRequestPermissionsResult.
    */
   void uploadListener(){
      ActivityCompat.requestPermissions(this, new String[]{
              Manifest.permission.CAMERA,
              Manifest.permission.ACCESS_NETWORK_STATE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.INTERNET
      }, 1);
   }

   /**
    * The picked day is stored both in the view text and in startDate, so a later end picker uses
    * the new start as its minimum.
    */
   void eventStartPick() {
       Date date = new Date();
       Calendar cal = Calendar.getInstance();
       cal.setTime(date);
       Utils.hideSoftKeyboard(this);
       DatePickerDialog startDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

           @Override
           public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
               Calendar newDate = Calendar.getInstance();
               newDate.set(year, monthOfYear, dayOfMonth);
               startDate = newDate.getTime();
               tvEventStart.setText(dateFormatter.format(newDate.getTime()) + "");
               Utils.hideSoftKeyboard(EditEventAct.this);
           }

       }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
       // The minimum is the current startDate, which is the event's stored start until the user
       // picks a new one.
       startDatePicker.getDatePicker().setMinDate(startDate.getTime());
       startDatePicker.show();
   }

   /**
    * Picks are written only to tvEventEnd and never to endDate. The minimum below is the current
    * startDate.
    */
   void eventEndPick() {
       Date date = new Date();
       Calendar cal = Calendar.getInstance();
       cal.setTime(date);
       Utils.hideSoftKeyboard(this);
       DatePickerDialog endDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

           @Override
           public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
               Calendar newDate = Calendar.getInstance();
               // newDate keeps the current time of day, so a pick on the start's own day passes
               // only if that time is not earlier than startDate's time of day.
               newDate.set(year, monthOfYear, dayOfMonth);
               try {
                   if (newDate.getTime().getTime() < startDate.getTime()) {
                       Utils.showMessageDialog(ctx, "Tanggal selesai tidak sesuai");
                   } else {
                       tvEventEnd.setText(dateFormatter.format(newDate.getTime()) + "");

                   }
               } catch (Exception e) {
                   Utils.showMessageDialog(ctx, "Tanggal selesai tidak sesuai");
               }
               Utils.hideSoftKeyboard(EditEventAct.this);
           }

       }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
       // the end date cannot precede the start date
       endDatePicker.getDatePicker().setMinDate(startDate.getTime());
       endDatePicker.show();
   }

   /**
    * Fills the preview card only for a non-null result with a non-empty final URL; otherwise the
    * card keeps its earlier content and visibility.
    */
   LinkPreviewCallback linkPreviewCallback = new LinkPreviewCallback() {

       @Override
       public void onPre() {
       }

       @Override
       public void onPos(SourceContent sourceContent, boolean isNull) {

           if (!isNull && !sourceContent.getFinalUrl().equals("")) {
               cvLink.setVisibility(View.VISIBLE);
               // With no images, get(0) throws; the catch skips only the image, so title,
               // description and URL are still shown.
               try {
                   Glide.with(getApplicationContext())
                           .load(sourceContent.getImages().get(0))
                           .placeholder(R.drawable.ic_img_default_profile)
                           .error(R.drawable.ic_img_default_profile)
                           .dontAnimate()
                           .into(ivLink);
               } catch (Exception e) {
                   e.printStackTrace();
               }
               tvTitleLink.setText(sourceContent.getTitle());
               tvDescLink.setText(sourceContent.getDescription());
               tvCategoryLink.setText(sourceContent.getFinalUrl());
           }

       }

   };

   /**
    * Fetches the categories with a loading dialog that closes on success or error. On success the
    * list is replaced on the UI thread and the spinner is rebuilt.
    */
   private void getListCategoryEvent(){
        showLoading();
        EventPresenter.getListCategoryEvent()
            .doOnTerminate(() -> {
                runOnUiThread(() ->{
                    dismissLoading();
                });
            })
            .compose(RxUtils.applyApiCall())
            .subscribe(response -> {
                runOnUiThread(() -> {
                    categoryEventList.clear();
                    categoryEventList.addAll(response.getData());
                    initSpinnerCategory();
                });
            }, throwable -> {
                Toast.makeText(this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
            });
    }

    /**
     * Example: with keys [a, b, c], event key b gives position 1. A key not found stops at the
     * last index, 2, and an empty list leaves 0.
     */
    private void initSpinnerCategory() {
      // position of the event's current category, capped at the last item
      for (CategoryEvent item : categoryEventList) {
        if(item.getKey().equals(event.getCategory_key())){
            break;
        }else {
            if(positionCategory == categoryEventList.size() -1){
                continue;
            }else {
                positionCategory += 1;
            }
        }
      }
        CategoryEventSpinnerAdapter adapter = new CategoryEventSpinnerAdapter(this, categoryEventList);
        spCategory.setAdapter(adapter);
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id of the selected item, not its key, is what saveListener sends as
                // category_id.
                idCategory = categoryEventList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selecting the position fires onItemSelected, which is what first fills idCategory.
        spCategory.setSelection(positionCategory);

    }

}
