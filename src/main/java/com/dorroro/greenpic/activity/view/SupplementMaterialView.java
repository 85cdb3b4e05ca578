/*
 * Callbacks for supplementing material: three image-upload success paths, one failure path that
 * names the grid, video and video-picture uploads, a submit result, subsidy data and a detail
 * bean.
 */
package com.dorroro.greenpic.activity.view;

import com.dorroro.greenpic.bean.BontyDetailBean;
import com.dorroro.greenpic.bean.SubsidyBean;
import com.dorroro.greenpic.bean.UpLoadBean;

public interface SupplementMaterialView {
    void uploadsucess(UpLoadBean bean);
    void addSucc(String result);
    void uploadTsucess(UpLoadBean bean);
    void uploadThreesucess(UpLoadBean bean);
    /** The upload in flight for the grid (ONEBACK, TWOBACK or THREEBACK) failed. */
    void uploadfail(int grid);
    /**
     * Unlike the image callbacks, both video callbacks also carry an index and a path.
     */
    void uploadVideosucess(String name, int index, String path);
    void uploadVideoPicsucess(UpLoadBean bean, int index, String path);
    void getSubsidySucc(SubsidyBean bean);
    void getDetailSucc(BontyDetailBean bean);
}
