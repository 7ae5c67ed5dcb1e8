package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's input tips (no server): every query answers with no tips. */
public class Inputtips {
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Always posts an empty tip list; the SDK fetches tips from its server.
     */
    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onGetInputtips(new ArrayList<Tip>(), 1000);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
