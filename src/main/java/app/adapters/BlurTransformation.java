/*
 * Glide bitmap transformation that blurs each image with RenderScript's intrinsic blur at a fixed
 * radius of 20 and returns a blurred copy the same size as the source.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    public RenderScript renderScript;

    public BlurTransformation(Context context) {
        renderScript = RenderScript.create(context);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is a constant, so every instance shares one disk cache entry per source image;
        // this matches the output only because the radius never varies.
        messageDigest.update("blur transformation".getBytes());
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // A mutable ARGB_8888 copy is needed because the U8_4 blur works on four-byte pixels and
        // the result is written back into this same bitmap.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        //create a rs "canvas"
        Allocation input = Allocation.createFromBitmap(renderScript, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setInput(input);
        blur.setRadius(20);

        blur.forEach(output);
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        blur.destroy();

        return blurredBitmap;
    }
}
