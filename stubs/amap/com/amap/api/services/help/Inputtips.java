// Stand-in for the map search SDK's input tips (another company's server): listed places whose name has the text.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) { this.query = query; }
    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public void requestInputtipsAsyn() {
        // This stub ignores the query's city argument, which the SDK uses to narrow its tips; an
        // empty keyword gives no tips, and the result code is 1000, the SDK's success code, even
        // when the list is empty.
        Places.onMain(() -> {
            if (listener == null) {
                return;
            }
            List<Tip> tips = new ArrayList<>();
            for (Places.Place p : Places.all()) {
                if (!query.keyword.isEmpty() && (p.name.contains(query.keyword) || p.address.contains(query.keyword))) {
                    tips.add(new Tip(p.name, p.address, new LatLonPoint(p.lat, p.lon)));
                }
            }
            listener.onGetInputtips(tips, 1000);
        });
    }
}
