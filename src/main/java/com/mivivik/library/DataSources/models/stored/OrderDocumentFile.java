/*
 * Holds the metadata of one document read through Gson and stored through DBFlow: its identifier,
 * page count, added timestamp and a list of downloadable files. FileListToString keeps the file
 * list in a single text column as JSON. The nested File type picks a free local path in a
 * directory for saving an attachment. documentFiles loads one stored document by its identifier.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.adapters.DateShortToTimestampAdapter;
import com.mivivik.library.Rest.Rest;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrderDocumentFile extends BaseModel {
    /**
     * Row key assigned by the database on insert and written back by the table adapter; it is 0
     * until then.
     */
    long id;

    @SerializedName("EcmId")
    String identifier;

    @SerializedName("IloscStron")
    int pages;

    @SerializedName("DataDodaniaDokumentu")
    @JsonAdapter(DateShortToTimestampAdapter.class)
    long addedTs;

    @SerializedName("Pliki")
    List<File> files;

    public long getId() {
        return id;
    }
    public long getAddedTs() {
        return addedTs;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getPages() {
        return pages;
    }

    public List<File> getFiles() {
        return files;
    }

    /**
     * Returns the first stored document whose identifier matches, or null when there is none.
     */
    public static OrderDocumentFile documentFiles(String identifier) {
        return SQLite.select()
                .from(OrderDocumentFile.class)
                .where(OrderDocumentFile_Table.identifier.eq(identifier))
                .querySingle();
    }

    public static class File implements Serializable {
        @SerializedName("filename")
        String name;

        @SerializedName("Url")
        String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * Chooses a path in dir that does not exist yet. For "docs/report.pdf" it tries
         * report.pdf, then report(1).pdf, up to report(99).pdf. Once all 100 names are taken it
         * uses a random integer, which may be negative, and that path is not checked for
         * existence. A name with a leading dot such as ".cfg" gives an empty prefix, so its second
         * try is "(1).cfg".
         */
        public java.io.File getFileIn(java.io.File dir) {
            String fileName = localFileName(name);
            // names without an extension keep the whole name as prefix
            int dotIndex = fileName.lastIndexOf(".");
            String prefix = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            String suffix = dotIndex >= 0 ? fileName.substring(dotIndex, fileName.length()) : "";

            for (int i = 0; i < 100; i++) {
                String addition = "";
                if (i != 0) {
                    addition = "(" + i + ")";
                }

                java.io.File file = new java.io.File(dir, prefix + addition + suffix);
                if (!file.exists()) {
                    return file;
                }
            }

            return new java.io.File(dir, prefix + "(" + new Random().nextInt() + ")" + suffix);
        }

        /**
         * Keeps only the part after the last slash or backslash, so "a\\b/c.txt" gives "c.txt".
         * With no separator, Math.max yields -1 and the whole name is kept. Null, empty, "." and
         * ".." become "attachment.raw", so the result never names dir itself or its parent.
         */
        private static String localFileName(String name) {
            if (Conditions.nullOrEmpty(name)) {
                return "attachment.raw";
            }
            String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
            if (base.isEmpty() || base.equals(".") || base.equals("..")) {
                return "attachment.raw";
            }
            return base;
        }
    }

    public static class FileListToString extends TypeConverter<String, List<File>> {
        @Override
        public String getDBValue(List<File> model) {
            // A null list is stored as an empty JSON array rather than as null text.
            if (model == null) {
                model = new ArrayList<>();
            }

            return Rest.getGson().toJson(model);
        }

        @Override
        public List<File> getModelValue(String data) {
            // Null or empty column text reads back as a new empty list, so this converter never
            // returns null.
            if (Conditions.nullOrEmpty(data)) {
                return new ArrayList<>();
            }
            // A parameterized type token is needed because the element type is erased at runtime,
            // and without it Gson would not build File objects.
            return Rest.getGson().fromJson(data, TypeToken.getParameterized(ArrayList.class, File.class).getType());
        }
    }
}
