/*
 * Binds each banner map to an ImageView row of a carousel, loads its image with Glide, and wires
 * touch and click handlers to the shared HomeViewModel. Touch events flip the view model's scroll
 * switch, so whatever observes it can hold the carousel still while a finger is down. Clicks
 * publish the banner's link as the notice. The list and the view model are held by reference, so
 * list changes show only once the adapter is told of them.
 */
package app.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Banners of a carousel. Each HashMap holds "gambar" (an image URL, or a drawable id as a decimal
 * string), "jenis" and "link". Touching a banner pauses the carousel until it is released; tapping
 * one with a link sets the notice to that link, which the home screen opens as a menu id.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    private final Activity activity;
    /**
     * The list is held as passed, not copied; getItemCount and onBindViewHolder read it at each
     * call.
     */
    private final ArrayList<HashMap<String, String>> banners;
    private final int layout;
    private final int imageHeight;
    private final HomeViewModel viewModel;

    public BannerAdapter(Activity activity, ArrayList<HashMap<String, String>> banners, int layout,
                         int imageHeight, HomeViewModel viewModel) {
        this.activity = activity;
        this.banners = banners;
        this.layout = layout;
        this.imageHeight = imageHeight;
        this.viewModel = viewModel;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        BannerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.bannerimage);
        }
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView can attach the row itself; the parent is
        // still passed so the layout's own params are built.
        View view = LayoutInflater.from(activity).inflate(layout, parent, false);
        // The pixel height is set once per holder: 120 dp at density 2.0 gives 240 px, and the int
        // cast drops fractions, so 101 dp at 1.5 (151.5) becomes 151.
        BannerHolder holder = new BannerHolder(view);
        // The height is given in dp.
        holder.image.getLayoutParams().height =
                (int) (imageHeight * activity.getResources().getDisplayMetrics().density);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        HashMap<String, String> banner = banners.get(position);
        String image = banner.get("gambar");
        // A value of digits only is taken as a drawable resource id and loaded as an int; anything
        // else goes to Glide as a URL string. A map with no "gambar" key makes image null, and
        // this call then throws a NullPointerException.
        if (image.matches("\\d+")) {
            Glide.with(activity).load(Integer.parseInt(image)).into(holder.image);
        } else {
            Glide.with(activity).load(image).into(holder.image);
        }
        // Returns false so the event still reaches the click listener and the RecyclerView;
        // ACTION_CANCEL switches scrolling back on when the parent takes over the gesture.
        holder.image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                viewModel.setScrollEnabled(false);
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                viewModel.setScrollEnabled(true);
            }
            return false;
        });
        String link = banner.get("link");
        // The listener is set or cleared on every bind because holders are reused; without
        // clearing, a banner with no link would keep a previous banner's click.
        holder.image.setOnClickListener(link == null || link.isEmpty() ? null : v -> viewModel.setNotice(link));
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
