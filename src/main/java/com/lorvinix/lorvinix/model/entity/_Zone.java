/*
 * Holds an ad zone as Gson reads it: Gson writes the protected fields by reflection from the keys
 * in their annotations, and the getters only read them back; there are no setters, so only a
 * subclass can change the values after parsing.
 */
package com.lorvinix.lorvinix.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson entity of an ad zone: where an ad is placed and in what size. Zone adds parcelling.
 */
public class _Zone {
    @SerializedName("id")
    protected String id;
    @SerializedName("name")
    protected String name;
    @SerializedName("slug")
    protected String slug;
    /**
     * A missing width, height, usage or site key leaves 0, since these fields are primitive ints,
     * while a missing string or date stays null.
     */
    @SerializedName("width")
    protected int width;
    @SerializedName("height")
    protected int height;
    @SerializedName("usage")
    protected int usage;
    @SerializedName("site")
    protected int site;
    @SerializedName("created_at")
    protected Date createdAt;
    @SerializedName("last_modified")
    protected Date lastModified;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getSlug() { return slug; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getUsage() { return usage; }

    public int getSite() { return site; }

    public Date getCreatedAt() { return createdAt; }

    public Date getLastModified() { return lastModified; }
}
