/*
 * Prefetches the images for a list of free questions on the IntentService worker thread, handling
 * one intent at a time. The caller passes an ArrayList of FreeQuestionBean as a Serializable under
 * the key list. For each question, the service downloads the question image for types 2 and 5,
 * then every non-empty option image, through ImageFetcher.downloadBitmap.
 */
package com.tornevel.haxuan.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tornevel.haxuan.model.FreeChooseOptionBean;
import com.tornevel.haxuan.model.FreeQuestionBean;

import java.util.ArrayList;
import java.util.Iterator;

public class FreeImageDownloadService extends IntentService {

    public FreeImageDownloadService() {
        super("FreeImageDownloadService");
    }

    private void downloadImages(Intent intent) {
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                @SuppressWarnings("unchecked")
                ArrayList<FreeQuestionBean> allQuestions = (ArrayList<FreeQuestionBean>) bundle.getSerializable("list");
                Iterator<FreeQuestionBean> groupIter = allQuestions.iterator();
                while (groupIter.hasNext()) {
                    FreeQuestionBean question = groupIter.next();

                    // 在此下载每个问题里的图片
                    if ("2".equals(question.questionType) || "5".equals(question.questionType)) {
                        com.example.android.bitmapfun.util.ImageFetcher.downloadBitmap(FreeImageDownloadService.this,
                                question.questionImage);
                    }

                    // chooseOptions must be non-null for every question, because it is iterated
                    // without a check.
                    for (FreeChooseOptionBean option : question.chooseOptions) {
                        if (!TextUtils.isEmpty(option.questionOptionImage)) {
                            com.example.android.bitmapfun.util.ImageFetcher.downloadBitmap(
                                    FreeImageDownloadService.this, option.questionOptionImage);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This runs on the worker thread, so blocking downloads here do not stall the UI.
        downloadImages(intent);
    }
}
