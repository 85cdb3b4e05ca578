/*
 * Lets the user add images to three grids and videos to a fourth for the record named by the "id"
 * extra, uploads each pick through the presenter and sends the collected server addresses when
 * release is clicked. A picker result arrives in onActivityResult, which lines up each grid's
 * address list with its new picks and starts uploads. The presenter's success callbacks then write
 * addresses into those lists at each item's place. Images of one grid upload one at a time,
 * tracked in uploading. Videos upload all at once, and each video's cover frame is uploaded only
 * after its video.
 */
package com.dorroro.greenpic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.dorroro.greenpic.R;
import com.dorroro.greenpic.activity.presenter.SupplementMaterialPresenter;
import com.dorroro.greenpic.activity.view.SupplementMaterialView;
import com.dorroro.greenpic.adapter.FeedBackImgAdapter;
import com.dorroro.greenpic.base.BaseActivity;
import com.dorroro.greenpic.bean.BontyDetailBean;
import com.dorroro.greenpic.bean.SubsidyBean;
import com.dorroro.greenpic.bean.UpLoadBean;
import com.dorroro.greenpic.utils.ImagePermissionCheckExt;
import com.dorroro.greenpic.utils.PickedUrls;
import com.dorroro.greenpic.utils.UIUtils;
import com.dorroro.greenpic.weights.FullyGridLayoutManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;

public class SupplementMaterialActivity extends BaseActivity<SupplementMaterialView, SupplementMaterialPresenter> implements SupplementMaterialView {

    TextView infoNameTv;
    TextView infoLDNameTv;
    TextView infoOtherNameTv;
    RecyclerView oneRecy;
    RecyclerView twoRecy;
    RecyclerView threeRecy;

    RecyclerView videoRecy;

    Button releaseBtn;
    TextView picNoticeTv;
    TextView videoNoticeTv;

    /**
     * Record id from the launching intent; it is passed to the presenter both to load the details
     * and to send the materials.
     */
    String id="";

    FeedBackImgAdapter oneImgAdapter;
    FeedBackImgAdapter twoImgAdapter;
    FeedBackImgAdapter threeImgAdapter;
    FeedBackImgAdapter videoAdapter;

    private int themeId;
    private int chooseImgMode = PictureMimeType.ofImage();
    private int chooseVideoMode = PictureMimeType.ofVideo();

    /**
     * Each value is both the picker request code for one grid and that grid's key in uploading, so
     * onActivityResult and uploadNext choose the same lists from it.
     */
    public static final int ONEBACK = 1;
    public static final int TWOBACK = 2;
    public static final int THREEBACK = 3;
    public static final int VIDEOBACK = 4;


    /**
     * Local items shown by each grid's adapter; index i here matches index i of the grid's address
     * list (pic, picw, pict, or vides and picurl for videos).
     */
    ArrayList<LocalMedia> oneUrls = new ArrayList<>();
    ArrayList<LocalMedia> twoUrls = new ArrayList<>();
    ArrayList<LocalMedia> threeUrls = new ArrayList<>();
    ArrayList<LocalMedia> videoUrls = new ArrayList<>();

    @Override
    public void initView() {
        // The bound view fields must already be set here, since the font and setData use them; the
        // presenter calls are made after setData, so their callbacks find the text views and
        // adapters in place.
        super.initView();
        setActivityTitle("补充素材");
        id = getIntent().getStringExtra("id");
        tfRegular = Typeface.createFromAsset(getAssets(), "fonts/timesi.ttf");
        infoLDNameTv.setTypeface(tfRegular);
        setData();
        mPresenter.getData(id);
        mPresenter.getSubsidyData();

    }
    ArrayList<String> picurl = new ArrayList<>(); //视频首帧地址
    ArrayList<String> vides = new ArrayList<>(); //视频地址列表（可以为空）
    @Override
    protected SupplementMaterialPresenter createPresenter() {
        return new SupplementMaterialPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_supplementmaterial;
    }


    /**
     * Gives each of the four grids a 4 column layout, a 9 item limit, a picker opened behind the
     * image permission check, a delete hook for its address list and a preview on item click.
     */
    private void setData(){
        themeId = R.style.picture_default_style;

        oneRecy.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        twoRecy.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        threeRecy.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        videoRecy.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));


        oneImgAdapter = new FeedBackImgAdapter(this, new FeedBackImgAdapter.onAddPicClickListener() {

            @Override
            public void onAddPicClick() {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    // The adapter's current items go to the picker as its starting selection, so
                    // the result holds the old picks plus the new ones and replaces the grid's
                    // list as a whole.
                    ImagePermissionCheckExt.openMulti(SupplementMaterialActivity.this, oneImgAdapter.getData(), 9, ONEBACK);
                    return Unit.INSTANCE;
                });
            }
        });
        oneImgAdapter.setList(oneUrls);
        oneImgAdapter.setSelectMax(9);
        oneRecy.setAdapter(oneImgAdapter);
        oneImgAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int pos) {
                // Removing the deleted position from pic keeps the rest of the addresses lined up
                // with the grid's items; for example, deleting item 1 of three moves the address
                // of item 2 to index 1.
                pic.remove(pos);//删除网络地址
            }
        });

        oneImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    ImagePermissionCheckExt.onImageItemClick(SupplementMaterialActivity.this, position, oneUrls);
                    return Unit.INSTANCE;
                });
            }
        });

        twoImgAdapter = new FeedBackImgAdapter(this, new FeedBackImgAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    ImagePermissionCheckExt.openMulti(SupplementMaterialActivity.this, twoImgAdapter.getData(), 9, TWOBACK);
                    return Unit.INSTANCE;
                });
            }
        });
        twoImgAdapter.setList(twoUrls);
        twoImgAdapter.setSelectMax(9);
        twoRecy.setAdapter(twoImgAdapter);
        twoImgAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int pos) {
                picw.remove(pos);//删除网络地址
            }
        });

        twoImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    ImagePermissionCheckExt.onImageItemClick(SupplementMaterialActivity.this, position, twoUrls);
                    return Unit.INSTANCE;
                });
            }
        });
        threeImgAdapter = new FeedBackImgAdapter(this, new FeedBackImgAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    ImagePermissionCheckExt.openMulti(SupplementMaterialActivity.this, threeImgAdapter.getData(), 9, THREEBACK);
                    return Unit.INSTANCE;
                });
            }
        });
        threeImgAdapter.setList(threeUrls);
        threeImgAdapter.setSelectMax(9);
        threeRecy.setAdapter(threeImgAdapter);
        threeImgAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int pos) {
                pict.remove(pos);//删除网络地址
            }
        });
        threeImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    ImagePermissionCheckExt.onImageItemClick(SupplementMaterialActivity.this, position, threeUrls);
                    return Unit.INSTANCE;
                });

            }
        });


        videoAdapter = new FeedBackImgAdapter(this, new FeedBackImgAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    // Only this grid opens the video picker, with VIDEOBACK as its request code,
                    // so only the VIDEOBACK branch of onActivityResult handles videos.
                    ImagePermissionCheckExt.openMultiVideo(SupplementMaterialActivity.this, videoAdapter.getData(), 9, VIDEOBACK);
                    return Unit.INSTANCE;
                });
            }
        });
        videoAdapter.setList(videoUrls);
        videoAdapter.setSelectMax(9);
        videoRecy.setAdapter(videoAdapter);
        videoAdapter.setItemDelete(new FeedBackImgAdapter.ItemDelete() {
            @Override
            public void onitemDetele(int pos) {
                // Both video lists drop the same position, because a video's address and its cover
                // address share one index.
                vides.remove(pos);//删除网络视频地址
                picurl.remove(pos);
            }
        });

        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ImagePermissionCheckExt.checkImagePermission(SupplementMaterialActivity.this, () -> {
                    ImagePermissionCheckExt.onImageItemClick(SupplementMaterialActivity.this, position, videoUrls);
                    return Unit.INSTANCE;
                });
            }
        });
    }


    /**
     * Called through the bound debouncing listener; only the release button's id is handled.
     */
    public void click(View view){
        switch (view.getId()){

            case R.id.releaseBtn:
                // Sends server addresses only, never local files. An item whose upload has not yet
                // returned is still null in these lists.
                mPresenter.addMaterial(id,pic,vides,picurl,picw,pict);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the cover frames that uploadVideosucess saved in the "lvtuSupp" cache folder
        // while this screen was open.
        UIUtils.delAllFile(new File(UIUtils.appThumbCacheDir(), "lvtuSupp").getAbsolutePath());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, so the grids and address lists keep their earlier
        // state.
        if (resultCode == RESULT_OK) {

                switch (requestCode) {

                    case ONEBACK://第一个
//                      适配器和图片视频URL传递
                        // Items picked before keep their address at their new place; only the new
                        // ones are uploaded (uploadNext).
                        ArrayList<LocalMedia> picked = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        pic = PickedUrls.keep(oneUrls, pic, picked);
                        oneUrls = picked;
                        oneImgAdapter.setList(oneUrls);
                        oneImgAdapter.notifyDataSetChanged();
                        uploadNext(ONEBACK);
                        break;
                    case TWOBACK:
//                      适配器和图片视频URL传递
                        ArrayList<LocalMedia> pickedTwo = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        picw = PickedUrls.keep(twoUrls, picw, pickedTwo);
                        twoUrls = pickedTwo;
                        twoImgAdapter.setList(twoUrls);
                        twoImgAdapter.notifyDataSetChanged();
                        uploadNext(TWOBACK);
                        break;

                    case THREEBACK:
                        ArrayList<LocalMedia> pickedThree = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        pict = PickedUrls.keep(threeUrls, pict, pickedThree);
                        threeUrls = pickedThree;
                        threeImgAdapter.setList(threeUrls);
                        threeImgAdapter.notifyDataSetChanged();
                        uploadNext(THREEBACK);
                        break;
                    case VIDEOBACK:

                        ArrayList<LocalMedia> pickedVideos = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        vides = PickedUrls.keep(videoUrls, vides, pickedVideos);
                        // Both video lists are lined up against the old videoUrls, so videoUrls is
                        // replaced only after the second call.
                        picurl = PickedUrls.keep(videoUrls, picurl, pickedVideos);
                        videoUrls = pickedVideos;
                        videoAdapter.setList(videoUrls);
                        videoAdapter.notifyDataSetChanged();
                        // Every video still without an address is uploaded at once, without the
                        // one at a time queue of images; for example, if video 0 already has an
                        // address and videos 1 and 2 are new, indexes 1 and 2 are sent together.
                        for (int i = 0; i < videoUrls.size(); i++) {
                            if (vides.get(i) == null) {
                                File file = new File(videoUrls.get(i).getRealPath());
                                // The index travels through the upload callbacks as the position,
                                // together with the local path used for the cover frame.
                                mPresenter.uploadVideo(file, i, videoUrls.get(i).getRealPath());
                            }
                        }

                        break;

                    default:
                        break;
                }

        }

    }

    /**
     * Server addresses for grids one, two and three, one per picked image at its place (null until
     * its upload returns), and sent on release.
     */
    ArrayList<String> pic = new ArrayList<>(); //图片地址列表（可以为空）
    ArrayList<String> picw = new ArrayList<>(); //图片地址列表（可以为空）
    ArrayList<String> pict = new ArrayList<>(); //图片地址列表（可以为空）

    /**
     * Compressed path of each grid's image whose upload is in flight; a grid without one has none.
     */
    HashMap<Integer, String> uploading = new HashMap<>();

    /**
     * Removing grid one's in-flight path both tells fill which image gets the address and clears
     * the busy mark, which must happen before uploadNext or it would return at once.
     */
    @Override
    public void uploadsucess(UpLoadBean bean) {
        PickedUrls.fill(oneUrls, pic, uploading.remove(ONEBACK), bean.getData());
        uploadNext(ONEBACK);
    }

    /** Picking again retries the image whose upload failed. */
    @Override
    public void uploadfail(int grid) {
        // The failed image keeps a null address and the grid is no longer busy, so a later
        // uploadNext sends it again.
        uploading.remove(grid);
    }

    /**
     * Uploads, by its compressed path, the first image of the grid that has no address yet; a
     * grid's images go one after the other, each address to the place of the image sent.
     */
    private void uploadNext(int grid) {
        // Any grid value other than ONEBACK or TWOBACK selects grid three's lists.
        ArrayList<LocalMedia> picked = grid == ONEBACK ? oneUrls : grid == TWOBACK ? twoUrls : threeUrls;
        // The first null address is the next image to send. For example, with pic [a, null, null],
        // image 1 is sent; its success fills index 1 and the next call sends image 2; once pic has
        // no null, nothing is sent.
        int next = (grid == ONEBACK ? pic : grid == TWOBACK ? picw : pict).indexOf(null);
        // A grid that still has an upload in flight returns here, so a new picker result only adds
        // to the queue and never starts a second upload for that grid.
        if (next < 0 || uploading.containsKey(grid)) {
            return;
        }
        String path = picked.get(next).getCompressPath();
        // The path is stored before the presenter call, so a success callback always finds the
        // path of the image it belongs to.
        uploading.put(grid, path);
        File file = new File(path);
        if (grid == ONEBACK) {
            // Each grid has its own presenter method, and the view answers each with its own
            // success callback, which is how an address reaches the right grid.
            mPresenter.uploadimg(file, "0", file.getName());
        } else if (grid == TWOBACK) {
            mPresenter.uploadimgT(file, "0", file.getName());
        } else {
            mPresenter.uploadimgThree(file, "0", file.getName());
        }
    }
    @Override
    public void uploadVideosucess(String videoPath,int position,String path) {
        Bitmap b = UIUtils.getVideoThumb(path);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // yyyyMMddHHmmss plus the video's position gives a name that stays distinct for videos
        // finishing in the same second, used both as the file name and as the upload name.
        String timeString = format.format(new Date(System.currentTimeMillis())) + "_" + position;
        File file = new File(UIUtils.appThumbCacheDir(), "lvtuSupp");
        // The folder is made on first use; onDestroy deletes its contents when the screen closes.
        if (!file.exists()) {
            file.mkdirs();
        }
        File firFile = UIUtils.saveImage(new File(file, timeString + ".png").getAbsolutePath(), b, 1024L);
        mPresenter.uploadVideoPic(firFile,"0",timeString,videoPath,position);
    }

    @Override
    public void uploadVideoPicsucess(UpLoadBean bean,int position,String path) {
        // The video address is only recorded once its cover upload succeeds, at the video's place.
        vides.set(position, path);
        picurl.set(position, bean.getData());
    }

    @Override
    public void uploadTsucess(UpLoadBean bean) {
        PickedUrls.fill(twoUrls, picw, uploading.remove(TWOBACK), bean.getData());
        uploadNext(TWOBACK);
    }
    @Override
    public void uploadThreesucess(UpLoadBean bean) {
        PickedUrls.fill(threeUrls, pict, uploading.remove(THREEBACK), bean.getData());
        uploadNext(THREEBACK);
    }
    @Override
    public void addSucc(String msg) {
        UIUtils.showToast(msg);
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void getDetailSucc(BontyDetailBean bean) {
        infoNameTv.setText(bean.getData().getName());
        infoLDNameTv.setText(bean.getData().getLatin());
        infoOtherNameTv.setText(bean.getData().getAlias());
    }

    @Override
    public void getSubsidySucc(SubsidyBean bean) {
        picNoticeTv.setText(bean.getData().getPic());
        videoNoticeTv.setText(bean.getData().getVideo());
    }


    /**
     * Font loaded from the assets in initView and applied to the Latin name field.
     */
    Typeface tfRegular;
}
