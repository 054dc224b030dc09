/*
 * Main screen of a document scanner that lists the direct children of one directory, held in root,
 * as two lists: documents (directories whose first entry by name is a plain file) and folders.
 * Each list is backed by its own FolderAdapter, and every change ends in sort and
 * defaultViewVisibility so order, titles, toolbar and the empty view stay in step. Camera, gallery
 * and shared images all go through ImageCropActivity, then getFile saves the cropped bitmap as a
 * JPEG in a new folder under root. Back navigation from a subfolder first offers a static
 * interstitial ad and rescans only after the ad finishes; at the top level it shows rating dialogs
 * or finishes. The ad object and its pending listener are static, so LoadAd, BackScreen and
 * BackPressedAd share them across instances.
 */
package com.lanletec.smartdocscanner.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.MyApp;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.adapter.FolderAdapter;
import com.lanletec.smartdocscanner.databinding.ActivityMainBinding;
import com.lanletec.smartdocscanner.databinding.MenuDialogBinding;
import com.lanletec.smartdocscanner.databinding.PickImageDialogBinding;
import com.lanletec.smartdocscanner.databinding.SortDialogBinding;
import com.lanletec.smartdocscanner.model.FileModel;
import com.lanletec.smartdocscanner.utility.AdConstants;
import com.lanletec.smartdocscanner.utility.AppConstant;
import com.lanletec.smartdocscanner.utility.AppPref;
import com.lanletec.smartdocscanner.utility.OnSignatureAdd;
import com.lanletec.smartdocscanner.utility.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so that camera permission results reach this screen and can
 * re-run the annotated camera method once access is granted.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public static final int RC_CAMERA = 1566;
    public static final int RC_STORAGE = 1567;
    /**
     * Null means no ad is ready. It is set when a load succeeds and cleared when loading fails,
     * when showing fails, or when the ad starts showing, so one loaded ad is shown at most once.
     */
    private static InterstitialAd admob_interstitial = null;
    /**
     * Every call to BackPressedAd replaces this. BackScreen runs it when the ad is dismissed or
     * fails, or at once when no ad is ready, and then clears it so the screen is not kept.
     */
    private static adBackScreenListener mAdBackScreenListener;
    /**
     * Set in setBinding and used by nearly every other method, so setBinding must run before init
     * or any view update.
     */
    ActivityMainBinding binding;
    /**
     * Adapter over fileModelArrayList, the document entries.
     */
    FolderAdapter fileAdapter;
    /**
     * Adapter over folderModelArrayList. It is marked as the folder adapter in init.
     */
    FolderAdapter folderAdapter;
    /**
     * Kept in a field because the camera result callback runs later and needs the path of the file
     * the camera wrote to.
     */
    String mCurrentPhotoPath;
    /**
     * Shared with fileAdapter. Positions returned by ImagePdfActivity index into this list.
     */
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    ArrayList<FileModel> folderModelArrayList = new ArrayList<>();
    /**
     * Directory currently shown. When it equals AppConstant.getRootPath (ignoring case) the screen
     * is at top level; init, folder clicks and goBack change it, and getData, getFile and
     * defaultViewVisibility read it.
     */
    String root = "";
    /**
     * A folder colour is picked at random from this array. It has one entry, so every folder entry
     * gets that same value.
     */
    String[] colorList = new String[]{"3c5f7c"};
    Random random = new Random();
    /**
     * Last id passed to sort. It stays 0 until the first sort, and sortFileDialog then falls back
     * to date descending.
     */
    int checkedId = 0;

    @Override
    public void setBinding() {
        // Inflates the layout through data binding so views are reached through binding fields
        // rather than lookups.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        // Every back route (this callback, onBackPressed and the toolbar up button) ends in goBack.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });
    }

    @Override
    public void setToolbar() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_option_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing purchase screen in the
        // task rather than stacking another copy.
        if (item.getItemId() == R.id.nav_pro_version) {
            startActivity(new Intent(this, ProVersionPurchase.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void init() {

        // Starts loading an interstitial early so one may be ready by the time goBack calls
        // BackPressedAd.
        LoadAd();
        // The screen always starts at the app's root directory.
        root = AppConstant.getRootPath(this);
        // A document tap opens ImagePdfActivity with the model and its index. The result callback
        // uses that index to remove or replace the entry in this list.
        fileAdapter = new FolderAdapter(fileModelArrayList, this, new FolderAdapter.OnFolderClick() {
            @Override
            public void onClick(FileModel fileModel) {
                activityLauncher.launch(new Intent(MainActivity.this, ImagePdfActivity.class).putExtra("FILE_MODEL", fileModel).putExtra("POSITION", fileModelArrayList.indexOf(fileModel)), result -> {
                    Intent data = result.getData();
                    if (data != null) {
                        // A missing POSITION extra falls back to 0, the first entry.
                        int position = data.getIntExtra("POSITION", 0);

                        boolean isDelete = data.getBooleanExtra("IS_DELETE", false);
                        boolean isUpdate = data.getBooleanExtra("IS_UPDATE", false);
                        FileModel returnedModel = data.getParcelableExtra("FILE_MODEL");
                        // The returned model may carry a new path after a rename, so the entry is
                        // found by POSITION. When the folder cannot be deleted, the entry is
                        // replaced by the returned model, with its new name and thumbnail path.
                        if (isDelete) {
                            // File.delete removes a directory only when it is empty, so a document
                            // folder that still holds pages is not deleted.
                            File file = new File(returnedModel.getPath());
                            if (file.delete()) {
                                fileModelArrayList.remove(position);
                            } else {
                                fileModelArrayList.set(position, returnedModel);
                            }
                        } else if (isUpdate) {
                            fileModelArrayList.set(position, returnedModel);

                        }
                        // Re-sorting by date descending also sets checkedId, so any order picked
                        // earlier in the sort dialog is replaced after each return.
                        sort(R.id.sortByDateDesc);
                        defaultViewVisibility();
                    }
                });
            }

            @Override
            public void onDelete() {
                // The adapter calls this after its own change. Only the empty view, the titles and
                // the toolbar are recomputed here.
                defaultViewVisibility();
            }
        });


        folderAdapter = new FolderAdapter(folderModelArrayList, this, new FolderAdapter.OnFolderClick() {
            @Override
            public void onClick(FileModel fileModel) {
                String path = fileModel.getPath();
                File file = new File(path);
                // A folder entry replaces root and rescans it, so the screen moves one level down.
                // Other entries open in ImagePdfActivity like documents.
                if (fileModel.isFolderExist()) {
                    root = file.getAbsolutePath();
                    getData(root);
                } else {
                    activityLauncher.launch(new Intent(MainActivity.this, ImagePdfActivity.class).putExtra("FILE_MODEL", fileModel).
                            putExtra("POSITION", fileModelArrayList.indexOf(fileModel)), result -> {
                        Intent data = result.getData();
                        if (data != null) {
                            int position = data.getIntExtra("POSITION", 0);

                            boolean isDelete = data.getBooleanExtra("IS_DELETE", false);
                            boolean isUpdate = data.getBooleanExtra("IS_UPDATE", false);
                            FileModel returnedModel = data.getParcelableExtra("FILE_MODEL");
                            if (isDelete) {
                                File folder = new File(returnedModel.getPath());
                                if (folder.delete()) {
                                    fileModelArrayList.remove(position);
                                } else {
                                    fileModelArrayList.set(position, returnedModel);
                                }
                            } else if (isUpdate) {
                                fileModelArrayList.set(position, returnedModel);

                            }
                            sort(R.id.sortByDateDesc);
                            defaultViewVisibility();
                        }
                    });
                    Log.i("onClick", "onClick: " + fileModelArrayList.size());
                }
            }

            @Override
            public void onDelete() {
                defaultViewVisibility();
            }
        });

        // Both lists use the same adapter class. This flag sets the folder adapter apart from the
        // document adapter.
        folderAdapter.setFolder(true);
        // The bottom bar's navigation icon opens the app menu sheet.
        binding.bottomAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("TAG", "onClick: ");
                menuBottomSheetDialog();

            }
        });

        binding.bottomAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.createFolder:
                        // Asks for a folder name in a dialog, starting empty. onRename receives
                        // the text that was entered.
                        AppConstant.changeGroupName(MainActivity.this, "Create folder", "", new AppConstant.OnRenameClick() {
                            @Override
                            public void onRename(String renameString) {
                                // The folder is made under the app root, not under root. The
                                // create item is hidden whenever root is not the app root, so the
                                // two are the same whenever this runs.
                                File file = new File(AppConstant.getRootPath(MainActivity.this), renameString);
                                // An existing name only shows a toast; nothing is created or
                                // added.
                                if (file.exists()) {
                                    Toast.makeText(MainActivity.this, "Same folder exists", Toast.LENGTH_SHORT).show();
                                } else {
                                    file.mkdir();
                                    // The model is built after mkdir, so its modified time is the
                                    // moment of creation and the date-descending sort puts it
                                    // first.
                                    folderModelArrayList.add(new FileModel(file.getAbsolutePath(), file.getName(), file.isDirectory(), file.lastModified(), true, "", colorList[random.nextInt(colorList.length)]));
                                    sort(R.id.sortByDateDesc);
                                }
                                defaultViewVisibility();

                            }
                        });
                        break;
                    case R.id.sort:
                        sortFileDialog();
                        break;
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });


        // Adapters are attached before the first scan so the notify calls in sort reach lists that
        // are already bound.
        binding.folderList.setAdapter(folderAdapter);
        binding.fileList.setAdapter(fileAdapter);
        getData(root);


        // When the screen is opened by a share of an image type, the image goes straight into the
        // crop-and-save flow. Other actions or types are ignored.
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendImage(intent);
            }
        }

    }

    /**
     * Reads the shared stream URI and, if present, opens ImageCropActivity with it. A null URI
     * does nothing.
     */
    void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            activityLauncher.launch(new Intent(MainActivity.this, ImageCropActivity.class).putExtra("URI_TAG", imageUri.toString()), result -> {
                // A cancelled crop leaves the lists untouched. On success the cropped bitmap is
                // read from the static ScannerConstants.selectedImageBitmap, not from the result
                // intent.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (ScannerConstants.selectedImageBitmap != null) {
                        getFile(ScannerConstants.selectedImageBitmap);
                    } else {
                        Toast.makeText(MainActivity.this, "Not OK", Toast.LENGTH_LONG).show();
                    }
                    sort(R.id.sortByDateDesc);
                    defaultViewVisibility();
                }
            });
        }

    }


    /**
     * Recomputes every view that depends on root and on the two lists. It must run after any
     * change to either, since nothing else updates these views.
     */
    private void defaultViewVisibility() {
        // The placeholder shows only when both lists are empty.
        if (folderModelArrayList.size() <= 0 && fileModelArrayList.size() <= 0) {
            binding.defaultView.setVisibility(View.VISIBLE);
        } else {
            binding.defaultView.setVisibility(View.GONE);
        }

        if (root.equalsIgnoreCase(AppConstant.getRootPath(this))) {
            setToolbarBack(false);
            setToolbarTitle(getString(R.string.app_name));
            binding.bottomAppBar.getMenu().findItem(R.id.createFolder).setVisible(true);
        } else {
            setToolbarBack(true);
            // Below the app root the title is the current directory's last path segment, for
            // example "Invoices" for a root ending in "/Docs/Invoices".
            setToolbarTitle(new File(root).getName());
            // Creating folders is offered only at top level, which is why the create handler can
            // use the app root path.
            binding.bottomAppBar.getMenu().findItem(R.id.createFolder).setVisible(false);
        }
        if (folderModelArrayList.size() > 0) {
            binding.folderTitle.setVisibility(View.VISIBLE);
        } else {
            binding.folderTitle.setVisibility(View.GONE);
        }
        if (fileModelArrayList.size() > 0) {
            binding.fileTitle.setVisibility(View.VISIBLE);
        } else {
            binding.fileTitle.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The floating action button opens the sheet for choosing an image source.
            case R.id.fab:
                pickImageDialog();
                break;
        }
    }

    /**
     * Shows a bottom sheet with camera and gallery choices. Either choice dismisses the sheet
     * after starting its flow.
     */
    private void pickImageDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        PickImageDialogBinding binding = PickImageDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera:
                        // The camera goes through the permission check first; openCamera runs only
                        // once access is held.
                        methodRequiresCameraPermission();
                        break;
                    case R.id.gallery:
                        Intent getGalleryIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        getGalleryIntent.setType("image/*");

                        activityLauncher.launch(getGalleryIntent, result -> {
                            Intent data = result.getData();
                            // Only a successful pick with data continues to cropping. A cancelled
                            // pick does nothing.
                            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                                Uri imageUri = data.getData();
                                try {

                                    // The crop screen is launched from inside the gallery result,
                                    // so the steps run one after another: pick, crop, save, sort,
                                    // refresh.
                                    activityLauncher.launch(new Intent(MainActivity.this, ImageCropActivity.class).putExtra("URI_TAG", imageUri.toString()), cropResult -> {
                                        if (cropResult.getResultCode() == Activity.RESULT_OK) {
                                            if (ScannerConstants.selectedImageBitmap != null) {
                                                getFile(ScannerConstants.selectedImageBitmap);
                                            } else {
                                                Toast.makeText(MainActivity.this, "Not OK", Toast.LENGTH_LONG).show();
                                            }
                                            sort(R.id.sortByDateDesc);
                                            defaultViewVisibility();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });


                        break;
                }

                dialog.dismiss();
            }
        };
        binding.camera.setOnClickListener(onClickListener);
        binding.gallery.setOnClickListener(onClickListener);
        dialog.show();
    }

    private void getData(String rootFolder) {
        // Section titles are hidden while the scan runs so headers from the previous directory do
        // not show; defaultViewVisibility sets them again afterwards.
        binding.folderTitle.setVisibility(View.GONE);
        binding.fileTitle.setVisibility(View.GONE);
        // The scan runs on the io scheduler and fills two new lists. The shown lists, sorting and
        // view updates change only back on the main thread, after the scan finishes.
        disposable.add(Observable.fromCallable(() -> {
                    ArrayList<FileModel> documents = new ArrayList<>();
                    ArrayList<FileModel> folders = new ArrayList<>();
                    File file = new File(rootFolder);
                    // A missing directory yields two empty lists, which makes the empty view
                    // appear.
                    if (file.exists()) {
                        getFiles(file, documents, folders);
                    }
                    // The order matters: first holds documents and second holds folders, and the
                    // subscriber reads them that way.
                    return new Pair<>(documents, folders);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lists -> {
                    // Both lists are replaced, so each scan shows the contents of one directory
                    // rather than appending.
                    fileModelArrayList.clear();
                    fileModelArrayList.addAll(lists.first);
                    folderModelArrayList.clear();
                    folderModelArrayList.addAll(lists.second);
                    // Each rescan ends sorted by date descending, whatever sort was chosen before.
                    sort(R.id.sortByDateDesc);
                    defaultViewVisibility();
                }));
    }

    /**
     * A child counts as a document only when its listing is non-empty and the first entry is a
     * plain file. Empty directories and plain files (listFiles returns null) go to the folder
     * list. The listing is sorted by name, so a directory holding both files and subdirectories
     * is classed by whichever entry comes first by name.
     */
    private boolean isFileExist(File[] files) {
        // For a directory whose sorted listing starts with "a.jpg" this returns true. For a
        // listing that starts with a subdirectory, or an empty one, it returns false.
        if (files != null && files.length > 0) {
            return files[0].isFile();
        } else {
            return false;
        }
    }

    /**
     * Classifies only the direct children of parentDirectory; the scan does not recurse. For
     * example, a child "Scan1" holding "p1.jpg" and "p2.jpg" becomes a document whose first file
     * is p1.jpg, while a child holding only a subdirectory becomes a folder.
     */
    private void getFiles(File parentDirectory, ArrayList<FileModel> documents, ArrayList<FileModel> folders) {
        File[] children = parentDirectory.listFiles();
        if (children != null && children.length > 0) {
            for (File file : children) {
                // listFiles returns null for a plain file, and isFileExist treats that the same as
                // an empty directory.
                File[] files = file.listFiles();
                if (files != null) {
                    // Sorting fixes which entry counts as first. File ordering compares path
                    // names, so the result does not depend on the order the file system lists
                    // entries in.
                    Arrays.sort(files);
                }
                if (!isFileExist(files)) {
                    // Folder models carry the folder flag, no first-file path and a colour from
                    // colorList.
                    FileModel model = new FileModel(file.getAbsolutePath(), file.getName(), file.isDirectory(), file.lastModified(), true, "", colorList[random.nextInt(colorList.length)]);
                    folders.add(model);
                } else {
                    // The first page by name becomes the document's firstFilePath.
                    // Documents always get the fixed colour a4e866.
                    FileModel model = new FileModel(file.getAbsolutePath(), file.getName(), file.isDirectory(), file.lastModified(), false, files != null && files.length > 0 ? files[0].getAbsolutePath() : "", "a4e866");
                    documents.add(model);
                }
            }
        }
    }


    /**
     * Saves one cropped page as a new document. It creates a uniquely named folder under the
     * current root, writes the bitmap into it as a JPEG named by the current time in milliseconds,
     * adds a document entry, and returns the folder. It returns null if the file cannot be opened
     * or any step throws.
     */
    public File getFile(Bitmap resource) {
        try {

            Log.i("getFile", "getFile: " + root);

            File folder = new File(root, AppConstant.getUniqueFolder());
            if (!folder.exists()) {
                // mkdirs also creates any missing parent directories of root.
                folder.mkdirs();
            }

            File imageFile = new File(folder, System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            // The entry points at the new JPEG as its first file. It is added and the adapter is
            // notified before the image is written; callers sort and refresh the views afterwards.
            FileModel model = new FileModel(folder.getAbsolutePath(), folder.getName(), folder.isDirectory(), folder.lastModified(), false, imageFile.getAbsolutePath(), "a4e866");
            fileModelArrayList.add(model);
            fileAdapter.notifyDataSetChanged();

            // Quality 80 on the 0 to 100 JPEG scale.
            resource.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            return folder;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    @Override
    public void onBackPressed() {
        // Routes the back key through goBack, like the dispatcher callback and the up button.
        goBack();
    }

    @Override
    public boolean onSupportNavigateUp() {
        goBack();
        // Returning true reports the up navigation as handled, so no default navigation follows.
        return true;
    }

    /**
     * In a subfolder, root is reset to the app root at once, but the rescan waits in the ad
     * listener until the interstitial is dismissed, fails, or is not available. At top level the
     * first back shows the rating dialog and records that in preferences. Later presses show the
     * rating-action dialog once if SplashActivity.isRated is set and no action has been recorded,
     * and otherwise finish.
     */
    public void goBack() {
        if (!root.equalsIgnoreCase(AppConstant.getRootPath(this))) {
            root = AppConstant.getRootPath(this);
            BackPressedAd(this, new adBackScreenListener() {
                @Override
                public void BackScreen() {
                    getData(root);
                }
            });


        } else {
            if (!AppPref.IsRateUs(this)) {
                // isRated is cleared so the action dialog does not also follow from this same flag
                // on a later back.
                SplashActivity.isRated = false;
                AppPref.setRateUs(this, true);
                AppConstant.showRattingDialog(this);
            } else {
                if (SplashActivity.isRated && !AppPref.IsRateUsAction(this)) {
                    // Clearing the flag first means the next back press finishes unless the flag
                    // is set again.
                    SplashActivity.isRated = false;
                    AppConstant.showRattingDialogAction(this);
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Starts the camera only when some app can handle the capture intent. The photo is written to
     * a file created here, then cropped and saved like other images.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = ImageEditActivity.createImageFile(this);
                // The path is stored before launching because the result callback builds the crop
                // URI from this field.
                mCurrentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception ex) {
                Log.i("Main", "IOException");
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {

                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                // Installing a VM policy built with no detections turns off StrictMode VM checks
                // for the process from this point on.
                StrictMode.setVmPolicy(builder.build());
                // The content URI comes from this app's FileProvider authority, which lets the
                // camera app write into the app's file.
                Uri photoURI = FileProvider.getUriForFile(this, "com.lanletec.smartdocscanner.provider", photoFile);
                // With EXTRA_OUTPUT set, the camera writes the full image to the file rather than
                // returning a thumbnail in the result.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            // The crop screen gets a file URI for the saved photo, read back from
                            // mCurrentPhotoPath.
                            activityLauncher.launch(new Intent(MainActivity.this, ImageCropActivity.class).putExtra("URI_TAG", Uri.fromFile(new File(mCurrentPhotoPath)).toString()), cropResult -> {
                                if (cropResult.getResultCode() == Activity.RESULT_OK) {
                                    if (ScannerConstants.selectedImageBitmap != null) {
                                        getFile(ScannerConstants.selectedImageBitmap);
                                    } else {
                                        Toast.makeText(MainActivity.this, "Not OK", Toast.LENGTH_LONG).show();
                                    }
                                    sort(R.id.sortByDateDesc);
                                    defaultViewVisibility();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the app menu as a bottom sheet. Every option closes the sheet after its action runs.
     */
    private void menuBottomSheetDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        MenuDialogBinding binding = MenuDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.signature:
                        ImageSignatureActivity.addSignatureDialog(MainActivity.this, new OnSignatureAdd() {
                            @Override
                            public void onSignature(Bitmap bitmap) {

                            }
                        });
                        break;
                    case R.id.setting:
                        break;
                    case R.id.rateUs:
                        // Opens the rating-action dialog directly, whatever the rate flags in
                        // preferences say.
                        AppConstant.showRattingDialogAction(MainActivity.this);
                        break;
                    case R.id.share:
                        AppConstant.shareApp(MainActivity.this);
                        break;
                    case R.id.termsOfService:
                        AppConstant.openUrl(MainActivity.this, AppConstant.TERMS_OF_SERVICE_URL);
                        break;
                    case R.id.privacyPolicy:
                        AppConstant.openUrl(MainActivity.this, AppConstant.PRIVACY_POLICY_URL);
                        break;
                }
                dialog.dismiss();
            }
        };
        binding.signature.setOnClickListener(onClickListener);
        binding.setting.setOnClickListener(onClickListener);
        binding.rateUs.setOnClickListener(onClickListener);
        binding.share.setOnClickListener(onClickListener);
        binding.privacyPolicy.setOnClickListener(onClickListener);
        binding.termsOfService.setOnClickListener(onClickListener);
        dialog.show();
    }


    /**
     * Shows the sort choices as radio buttons with the current choice pre-checked. Picking one
     * sorts both lists and closes the sheet.
     */
    private void sortFileDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);

        SortDialogBinding binding = SortDialogBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An id not in the list, including the initial 0, checks date descending.
        switch (checkedId) {
            case R.id.nameAtoZ:
                binding.nameAtoZ.setChecked(true);
                break;
            case R.id.nameZtoA:
                binding.nameZtoA.setChecked(true);
                break;
            case R.id.sortByDateAsc:
                binding.sortByDateAsc.setChecked(true);
                break;
            case R.id.sortByDateDesc:
                binding.sortByDateDesc.setChecked(true);
                break;
            default:
                binding.sortByDateDesc.setChecked(true);
                break;

        }

        // The listener is attached only after the pre-check above, so the initial setChecked does
        // not sort or close the dialog.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the id from the group instead of the checkedId parameter, which shadows
                // the field of the same name.
                sort(group.getCheckedRadioButtonId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sorts both lists with the same rule and notifies each adapter. The id is stored in checkedId
     * so the dialog can show it next time.
     */
    private void sort(int id) {
        checkedId = id;
        Collections.sort(fileModelArrayList, new Comparator<FileModel>() {
            @Override
            public int compare(FileModel o1, FileModel o2) {
                switch (id) {
                    case R.id.nameAtoZ:
                        // String.compareTo is case-sensitive, so "Zeta" comes before "alpha"
                        // because uppercase letters sort first.
                        return o1.getName().compareTo(o2.getName());
                    case R.id.nameZtoA:
                        return o2.getName().compareTo(o1.getName());
                    case R.id.sortByDateAsc:
                        return Long.compare(o1.getTimeModified(), o2.getTimeModified());
                    case R.id.sortByDateDesc:
                        // Arguments are swapped for newest first: times 200 and 100 give 200
                        // first.
                        return Long.compare(o2.getTimeModified(), o1.getTimeModified());

                }
                // An unknown id compares all entries equal; Collections.sort is stable, so the
                // list keeps its order.
                return 0;
            }
        });
        fileAdapter.notifyDataSetChanged();
        Collections.sort(folderModelArrayList, new Comparator<FileModel>() {
            @Override
            public int compare(FileModel o1, FileModel o2) {
                switch (id) {
                    case R.id.nameAtoZ:
                        return o1.getName().compareTo(o2.getName());
                    case R.id.nameZtoA:
                        return o2.getName().compareTo(o1.getName());
                    case R.id.sortByDateAsc:
                        return Long.compare(o1.getTimeModified(), o2.getTimeModified());
                    case R.id.sortByDateDesc:
                        return Long.compare(o2.getTimeModified(), o1.getTimeModified());

                }
                return 0;
            }
        });
        folderAdapter.notifyDataSetChanged();
    }

    private void sortFolder() {

    }

    /**
     * EasyPermissions calls this method again after the RC_CAMERA request is granted, so the
     * camera opens without another tap.
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void methodRequiresCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            // Asks for camera access with the rationale string and RC_CAMERA, and returns at once;
            // the result arrives through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), RC_CAMERA, perms);
        }
    }


    /**
     * A grant is handled by the annotated methodRequiresCameraPermission, so nothing is needed
     * here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setThemeResId(R.style.dialogStyle).build().show();
        }
    }

    /**
     * Loads one interstitial into the static field unless the user is ad-free. Loading is
     * asynchronous and uses the application instance, so no activity is held. Any exception is
     * printed and ignored, which leaves the field as it was.
     */
    public static void LoadAd() {
        try {
            if (AppPref.getIsAdfree(MyApp.getInstance().getApplicationContext())) {
                return;
            }
            Log.d("Loadad", "called");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show still runs the pending back action, so navigation never waits
                    // on an ad that will not appear.
                    BackScreen();
                    admob_interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal runs the pending back action, which also starts loading the next
                    // ad.
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing on show stops the same ad from being shown again.
                    admob_interstitial = null;
                }
            };
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(MyApp.getInstance(), AdConstants.AD_Full,
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            admob_interstitial = interstitialAd;

                            // The callback is attached as soon as the ad arrives, so dismiss and
                            // failure events always reach BackScreen.
                            admob_interstitial
                                    .setFullScreenContentCallback(fullScreenContentCallback);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            admob_interstitial = null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the pending back action and clears it so it runs at most once. A new ad is loaded only
     * while adCount is below adLimit; once the limit is reached, admob_interstitial stays null and
     * later back actions run at once.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
            mAdBackScreenListener = null;
        }
        if (AdConstants.adCount < AdConstants.adLimit)
            LoadAd();
    }

    /**
     * Stores the listener, then shows the ad if one is ready. If none is ready, or showing throws,
     * the listener runs at once through BackScreen. Otherwise it runs from the ad callback when
     * the ad is dismissed or fails to show.
     */
    public static void BackPressedAd(Activity activity, adBackScreenListener mBackScreen) {
        mAdBackScreenListener = mBackScreen;

        if (admob_interstitial == null) {

            BackScreen();
        } else {

            try {
                // The count goes up before show, so an attempt that throws is still counted toward
                // adLimit.
                AdConstants.adCount++;
                admob_interstitial.show(activity);
            } catch (Exception e) {
                BackScreen();
            }

            AdConstants.isAdShown = true;

        }
    }
}
