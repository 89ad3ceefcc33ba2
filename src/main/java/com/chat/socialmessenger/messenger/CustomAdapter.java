/*
 * Binds a caller-supplied list of Spacecraft to a list view, reading that same list on every call
 * rather than a copy, and filling one inflated row layout per position.
 */
package com.chat.socialmessenger.messenger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows the Spacecraft rows in the order given, each with its name, propellant and image. */
public class CustomAdapter extends BaseAdapter {

    Context c;
    ArrayList<Spacecraft> spacecrafts;

    public CustomAdapter(Context c, ArrayList<Spacecraft> spacecrafts) {
        this.c = c;
        this.spacecrafts = spacecrafts;
    }

    @Override
    public int getCount() {
        return spacecrafts.size();
    }

    @Override
    public Object getItem(int i) {
        return spacecrafts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an id names a row only while the list order stays the same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a null view is inflated; a recycled row is reused. attachToRoot is false because
        // the list view attaches rows itself.
        if (view == null) {
            view = LayoutInflater.from(c).inflate(R.layout.model, viewGroup, false);
        }

        Spacecraft s = spacecrafts.get(i);
        ((TextView) view.findViewById(R.id.nameTxt)).setText(s.getName());
        ((TextView) view.findViewById(R.id.propellantTxt)).setText(s.getPropellant());
        ((ImageView) view.findViewById(R.id.spacecraftImage)).setImageResource(s.getImage());

        return view;
    }
}
