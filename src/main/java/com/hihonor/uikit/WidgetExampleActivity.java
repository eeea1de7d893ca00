/*
 * Builds a single demo screen in onCreate, wiring each widget to views from the inflated layout. A
 * scene parameter supplies the duration of the tap-to-top scroll. One shared list of five names
 * feeds the spinner, the card titles, the indexed list and its overlay, so letters, rows and
 * overlay items line up by position.
 */
package com.hihonor.uikit;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnCardPreferenceGroupAdapter;
import com.hihonor.uikit.hwrecyclerview.card.decoration.HnCardSpacerDecoration;
import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardPreference;
import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardPreferenceCategory;
import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardSwitchPreference;
import com.hihonor.uikit.hwrecyclerview.widget.AlphaIndexerOverlayAdapter;
import com.hihonor.uikit.hwrecyclerview.widget.FamilyBodyRecyclerView;
import com.hihonor.uikit.hwrecyclerview.widget.HwAlphaIndexerRecyclerMainAdapter;
import com.hihonor.uikit.hwrecyclerview.widget.HwAlphaIndexerRecyclerView;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarovio.BraroVio;
import brarovio.BraroVioException;

/**
 * One screen with the widget library's pieces that no app screen shows: blur bars, overscroll, dialog
 * layouts, radio button, spinner, seek bar, capsule, card preferences, the alphabet-indexed list and a
 * scene parameter (a tap on the top bar scrolls back to the top in the scene's duration).
 */
public class WidgetExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or every findViewById below would return null.
        setContentView(R.layout.widget_example);
        ScrollView scroll = findViewById(R.id.example_scroll);
        ((HnBlurBasePattern) findViewById(R.id.hn_blur_pattern)).setPaddingContentView(scroll);
        int duration;
        try {
            // getParameter returns an Object, which is cast and unboxed, so a null here would
            // throw.
            duration = (Integer) new BraroVio(this, "anim_scroll_list_to_top")
                .getParameter("list", "scroll", "duration", BraroVio.ParamType.TYPE_INT);
        } catch (BraroVioException e) {
            // Rethrowing leaves duration definitely assigned after the try, as the lambda
            // requires, and a missing parameter stops onCreate instead of falling back to a
            // default.
            throw new IllegalStateException(e);
        }
        findViewById(R.id.example_top_bar).setOnClickListener(
            v -> ObjectAnimator.ofInt(scroll, "scrollY", 0).setDuration(duration).start());
        // Each name starts with a different letter, in alphabetical order; the section methods
        // below depend on that.
        List<String> names = Arrays.asList("Anna", "Bob", "Carl", "Dora", "Emil");
        ((Spinner) findViewById(R.id.example_spinner)).setAdapter(
            new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));

        // The screen is built in code, and the preferences below are created with null attributes.
        PreferenceScreen screen = new PreferenceManager(this).createPreferenceScreen(this);
        HnCardPreference first = new HnCardPreference(this, null);
        first.setTitle(names.get(0));
        HnCardSwitchPreference second = new HnCardSwitchPreference(this, null);
        second.setTitle(names.get(1));
        HnCardPreferenceCategory category = new HnCardPreferenceCategory(this, null);
        category.setTitle(names.get(2));
        // The category joins the screen before its two children, so they are added to a group
        // already in the screen's hierarchy.
        screen.addPreference(category);
        category.addPreference(first);
        category.addPreference(second);
        RecyclerView cards = findViewById(R.id.example_cards);
        cards.setLayoutManager(new LinearLayoutManager(this));
        cards.addItemDecoration(new HnCardSpacerDecoration(this));
        // The adapter takes its rows from the screen's hierarchy: the category, then both cards.
        cards.setAdapter(new HnCardPreferenceGroupAdapter(screen));

        HwAlphaIndexerRecyclerView alphaList = findViewById(R.id.example_alpha_list);
        alphaList.setLayoutManager(new LinearLayoutManager(this));
        // one name a letter, so a section's index is its row's
        alphaList.setAdapter(new HwAlphaIndexerRecyclerMainAdapter(names, R.layout.familyname_list_item,
            R.id.familyname_list_item) {
            @Override
            public Object[] getSections() {
                // Gives one single-letter section per row, e.g. "Dora" yields "D".
                return names.stream().map(name -> name.substring(0, 1)).toArray();
            }

            @Override
            public int getPositionForSection(int sectionIndex) {
                // Section i is row i, e.g. section 3 ("D") maps to row 3 ("Dora"); a repeated
                // first letter would break this mapping.
                return sectionIndex;
            }

            @Override
            public int getSectionForPosition(int position) {
                return position;
            }
        });
        FamilyBodyRecyclerView overlay = findViewById(R.id.example_overlay);
        overlay.setLayoutManager(new LinearLayoutManager(this));
        overlay.setRecyclerView(alphaList);
        ArrayList<AlphaIndexerOverlayAdapter.NameItem> items = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // Pairs each name with its row, e.g. ("Carl", 2).
            items.add(new AlphaIndexerOverlayAdapter.NameItem(names.get(i), i));
        }
        overlay.setAdapter(new AlphaIndexerOverlayAdapter(this, items));
    }
}
