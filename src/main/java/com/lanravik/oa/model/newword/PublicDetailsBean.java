/*
 * Holds a name and a data string, both set by the constructor. Getters return the fields as
 * stored, null included, and setters replace them without checks.
 */
package com.lanravik.oa.model.newword;

public class PublicDetailsBean {
    private String TypeName;
    private String TypeData;

    public PublicDetailsBean(String typeName, String typeData) {
        TypeName = typeName;
        TypeData = typeData;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTypeData() {
        return TypeData;
    }

    public void setTypeData(String typeData) {
        TypeData = typeData;
    }
}
