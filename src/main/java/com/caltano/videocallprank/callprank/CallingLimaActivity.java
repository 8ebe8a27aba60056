package com.caltano.videocallprank.callprank;

import com.caltano.videocallprank.R;

/**
 * Calling screen of the fifth caller.
 */
public class CallingLimaActivity extends CallingSatuActivity {

    /**
     * Supplies the raw video that the inherited onCreate plays for this caller.
     */
    @Override
    int video() {
        return R.raw.video_lima;
    }
}
