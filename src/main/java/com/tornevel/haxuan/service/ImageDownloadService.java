/*
 * Prefetches every question image for the cached level data, which it reads as JSON from the
 * preference key AllGroupAndQuestions rather than from the intent. Gson parses the JSON into
 * groups of questions. For each question, the service downloads the main image for types 2 and 5
 * and every non-empty option image; for the first question only, it also downloads the teamGroup
 * images.
 */
package com.tornevel.haxuan.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.LevelsBean;
import com.tornevel.haxuan.model.LevelsListBean;
import com.tornevel.haxuan.model.QuestionBean;
import com.tornevel.haxuan.model.QuestionsBean;
import com.google.gson.Gson;

import java.util.Iterator;

public class ImageDownloadService extends IntentService {

    public ImageDownloadService() {
        super("ImageDownloadService");
    }

    private void downloadImages() {
        // The preference must hold valid level JSON before this service starts; the intent
        // contents are ignored.
        String json = Prefs.getString("AllGroupAndQuestions");
        Gson gson = new Gson();
        LevelsListBean returnBean = gson.fromJson(json, LevelsListBean.class);
        Iterator<LevelsBean> groupIter = returnBean.groups.iterator();
        // The flag spans all groups, so teamGroup is taken only from the first question of the
        // first group.
        boolean isOne = true;
        while (groupIter.hasNext()) {
            LevelsBean group = groupIter.next();
            Iterator<QuestionsBean> iter = group.questions.iterator();
            while (iter.hasNext()) {
                QuestionsBean question = iter.next();
                // 在此下载每个问题里的图片
                if ("2".equals(question.questionType) || "5".equals(question.questionType)) {
                    com.example.android.bitmapfun.util.ImageFetcher.downloadBitmap(ImageDownloadService.this,
                            question.questionImage);
                }
                for (QuestionBean option : question.chooseOptions) {
                    if (!TextUtils.isEmpty(option.questionOptionImage)) {
                        com.example.android.bitmapfun.util.ImageFetcher.downloadBitmap(ImageDownloadService.this,
                                option.questionOptionImage);
                    }
                }
                // team images are only taken from the first question
                if (isOne) {
                    // teamGroup entries are downloaded without the empty check applied to option
                    // images, and the list must be non-null on the first question.
                    for (String img : question.teamGroup) {
                        com.example.android.bitmapfun.util.ImageFetcher
                                .downloadBitmap(ImageDownloadService.this, img);
                    }
                    isOne = false;
                }
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent only triggers the work; all input comes from preferences.
        downloadImages();
    }
}
