/*
 * Animates the image to targetScale around a focus point. It scales by a fixed step each frame and
 * posts itself again every 16 ms. At the end it corrects any overshoot and clears layoutPending so
 * another double tap can start a zoom.
 */
package com.tornevel.base.view;

class ZoomAnimator implements Runnable {
    final ZoomImageView image;
    //目标缩放比例
    private float targetScale;
    //缩放点坐标
    private float focusX;
    private float focusY;
    // 缩放幅度
    private float scaleStep;

    public ZoomAnimator(ZoomImageView image,float targetScale,float focusX,float focusY){
        this.image = image;
        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;
        // A target equal to the current scale takes the shrink step. The check in run then fails
        // at once, so one step is applied and corrected back.
        if (image.getScale() < targetScale) {
            scaleStep = 1.07f;  // 放大
        } else {
            scaleStep = 0.93f;  // 缩小
        }
    }

    @Override
    public void run() {
        image.imageMatrix.postScale(scaleStep, scaleStep,
                focusX, focusY);
        // 修改图片的缩放比例
        image.centerImage();
        // 将缩放比例放入matrix中
        image.setImageMatrix(image.imageMatrix);
        // If each frame multiplies the scale by 1.07, going from 1.0 to 2.0 takes 11 frames and
        // reaches about 2.105; the correction 2.0 / 2.105 then brings it to 2.0.
        float currentScale = image.getScale();
        // 当前缩放比例是否达到目标或已经超过目标  未达到目标缩放比例再次发送延时   否则  缩放结束
        if ((scaleStep > 1.0f && currentScale < targetScale)
                || (scaleStep < 1.0f && targetScale < currentScale)) {
            image.postDelayed(this, 16);
        } else {
            // 缩放比例可能已经超过最大或最小值 系统缩放添加回焦点
            float mScale = targetScale / currentScale;
            // 将最终比例放入
            image.imageMatrix.postScale(mScale, mScale, focusX, focusY);
            // 修改图片的缩放比例
            image.centerImage();
            // 将缩放比例放入matrix中
            image.setImageMatrix(image.imageMatrix);
            image.layoutPending = false;
        }
    }
}
