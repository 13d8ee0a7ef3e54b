/*
 * Shows one image in a zoomable PhotoDraweeView loaded by Fresco and lets the user save it. The
 * URL enters through newInstance's arguments, is read in onCreate and requested in onCreateView.
 * Taps there close the activity, and a long press leads through a dialog to downloadImage.
 * ImageDownloadThread and writeStreamToFile post what 0 or 1 to handler so that DownloadHandler
 * can toast the result.
 */
package com.obrirel.cangqu.widget;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoViewFragment extends Fragment {
    String imageUrl;
    PhotoDraweeView photoView;
    ProgressBar progressBar;

    private com.facebook.imagepipeline.request.ImageRequest imageRequest;

    /**
     * Created along with the fragment, so it binds to the constructing thread's looper and handles
     * the download thread's messages there.
     */
    Handler handler = new DownloadHandler(this);

    /**
     * Kept empty because the framework re-creates fragments through it; state comes back from the
     * arguments bundle.
     */
    public PhotoViewFragment() {
    }

    public static PhotoViewFragment newInstance(String imageUrl) {
        final PhotoViewFragment f = new PhotoViewFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then posts what 1. The nested
     * finally blocks close output, then input, even when a step fails. Any exception goes to the
     * caller, which posts what 0.
     */
    public static void writeStreamToFile(InputStream input, File file, Handler handler) throws Exception {
        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int len1 = 0;

                while ((len1 = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len1);
                }
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
    }

    final void downloadImage(String imageUrl) {
        // The mkdirs result is ignored; if the folder is still missing, the thread's
        // FileOutputStream throws and failure is reported.
        File f = new File(Environment.getExternalStorageDirectory() + "/cangqu/download");
        if (!f.exists()) {
            f.mkdirs();
        }
        new ImageDownloadThread(this, imageUrl).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments imageUrl stays null and onCreateView would fail to parse it, so
        // instances come from newInstance.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        photoView = (PhotoDraweeView) view.findViewById(R.id.photo_view);
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
        progressBar.setVisibility(View.VISIBLE);

        // Decodes at most at screen size, renders progressively and allows a network fetch;
        // auto-rotate follows the image's orientation metadata.
        imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(Utils.getScreenWidth(getActivity()),
                        Utils.getScreenHeight(getActivity())))
                .setProgressiveRenderingEnabled(true).setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH).setAutoRotateEnabled(true)
                .build();
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder;
        controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        // Passing the old controller lets the builder reuse it; tap-to-retry restarts a failed
        // load.
        controllerBuilder.setOldController(photoView.getController());
        controllerBuilder.setAutoPlayAnimations(true);
        controllerBuilder.setTapToRetryEnabled(true);
        controllerBuilder.setControllerListener(new PhotoLoadListener(this));
        controllerBuilder.setImageRequest(imageRequest);
        photoView.setController(controllerBuilder.build());

        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
        photoView.setOnViewTapListener(new ViewTapListener(this));
        photoView.setOnLongClickListener(new ImageLongClickListener(this));

        return view;
    }
}
