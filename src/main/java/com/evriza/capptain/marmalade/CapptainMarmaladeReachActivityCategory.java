/*
 * Text announcement screen that themes itself by intent category. After the parent's onCreate, it
 * takes the first category, or "main" when the intent has none, and looks up a colour and a
 * drawable named after it for the background and the character image. A view that cannot be found
 * is logged instead of themed.
 */
package com.evriza.capptain.marmalade;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evriza.capptain.android.sdk.reach.activity.CapptainTextAnnouncementActivity;

public class CapptainMarmaladeReachActivityCategory extends CapptainTextAnnouncementActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = "main";
        if (getIntent().getCategories() != null)
            category = getIntent().getCategories().iterator().next();
        Log.d("CapptainMarmaladeReachActivityCategory", "onCreate cateogry:"+category);
        View background = getView("layout");
        if (background != null)
            background.setBackgroundResource(getResources().getIdentifier("color_"+category, "color", getPackageName()));
        else
            Log.e("CapptainMarmaladeReachActivityCategory", "failed to find layout id \"layout\" ");

        ImageView image = (ImageView)getView("character");
        if (image != null)
            image.setImageResource(getResources().getIdentifier("img_"+category, "drawable", getPackageName()));
        else
            Log.e("CapptainMarmaladeReachActivityCategory", "failed to find layout id \"character\" ");
    }

    @Override
    protected String getLayoutName() {
        return "capptain_text_announcement";
    }
}
