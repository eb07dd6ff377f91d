/*
 * Turns a JSON array of menu entries into a tree under a fresh, parentless root. Two input formats
 * are accepted. In the nested format the first object has a children key, and entries are added
 * recursively with their parent set at construction. In the flat format each entry carries a path,
 * and parents are found by id. Each parser owns one root, so calling parse twice on one instance
 * adds the entries again.
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

import android.util.SparseArray;

import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiElementParser {
    MultiElement root = new MultiElement(null);
    JSONArray data;

    public MultiElementParser(JSONArray data) {
        this.data = data;
    }


    public static MultiElementParser create(JSONArray data) {
        return new MultiElementParser(data);
    }

    public MultiElement parse() throws JSONException {
        if (isOldSystem()) {
            addAllElements(root, data);
        } else {
            parsePathData(root, data);
        }
        return root;
    }

    private void parsePathData(MultiElement root, JSONArray data) throws JSONException {
        List<MultiElement> elements = new ArrayList<>();

        for (JSONObject obj : Json.iterate(data)) {
            elements.add(parseElement(null, obj));
        }

        // Sorting by path length first, then by the elements' own order, puts every parent before
        // its children, so the lookup below finds each parent already placed.
        Collections.sort(elements, new Comparator<MultiElement>() {
            @Override
            public int compare(MultiElement o1, MultiElement o2) {
                int res = Tools.MathEx.compare(o1.getPath().size(), o2.getPath().size());
                return res == 0 ? o1.compareTo(o2) : res;
            }
        });

        SparseArray<MultiElement> elementSparseArray = new SparseArray<>();

        for (MultiElement element : elements) {
            // Paths of length 0 or 1 are top-level entries; these go under root without setParent,
            // so their parent stays null.
            if (element.getPath().size() < 2) {
                root.getChildren().add(element);
                elementSparseArray.put(element.getId(), element);
                continue;
            }

            // The second-to-last path entry is the parent id: for path [4, 9, 17] the parent is
            // the element with id 9.
            MultiElement parent = elementSparseArray.get(element.getPath().get(element.getPath().size() - 2));
            parent.getChildren().add(element);
            elementSparseArray.put(element.getId(), element);
            element.setParent(parent);
        }

        elementSparseArray.clear();
    }


    public boolean isOldSystem() {
        return data != null && data.length() > 0 && Json.optObject(data, 0).has("children");
    }

    private void addAllElements(MultiElement parent, JSONArray data) throws JSONException {
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = Json.optObject(data, i);
            MultiElement element = parseElement(parent, item);
            parent.getChildren().add(element);
            addAllElements(element, Json.optArray(item, "children"));
        }
    }

    private MultiElement parseElement(MultiElement parent, JSONObject item) throws JSONException {
        MultiElement element = new MultiElement(parent);
        element.parse(item);
        return element;
    }
}
