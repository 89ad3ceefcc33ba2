package com.chat.socialmessenger.messenger;

/** One row of the list: an app's name, its description line and its image. */
public class Spacecraft {

    String name, propellant;
    /**
     * image is a drawable resource id; the adapter passes it to setImageResource.
     */
    int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPropellant() {
        return propellant;
    }

    public void setPropellant(String propellant) {
        this.propellant = propellant;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
