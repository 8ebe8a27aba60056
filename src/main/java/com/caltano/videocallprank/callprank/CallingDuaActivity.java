package com.caltano.videocallprank.callprank;

import com.caltano.videocallprank.R;

/**
 * Calling screen of the second caller.
 */
public class CallingDuaActivity extends CallingSatuActivity {

    /**
     * Supplies the raw video that the inherited onCreate plays for this caller.
     */
    @Override
    int video() {
        return R.raw.video_dua;
    }
}
