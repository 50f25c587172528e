package com.renlelin.enbank.model.map;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The branches and ATMs the server found near a point or for a search text.
 */
public class Branches {
    @Expose
    private List<Branch> branches;

    public List<Branch> getBranches() {
        return branches;
    }
}
