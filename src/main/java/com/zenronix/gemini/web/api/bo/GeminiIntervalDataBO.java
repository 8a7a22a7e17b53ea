/*
 * Holds one dictionary entry tied to a configuration: its own ID, a configuration ID, and a code,
 * name and value string. Every field is plain, with a getter and setter and no checks, so any of
 * them may be null. The DocField annotations repeat the field descriptions as annotation metadata.
 * Equality, hashing and toString walk all five fields in declaration order, so a new field has to
 * be added to each of them.
 */
package com.zenronix.gemini.web.api.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;

public class GeminiIntervalDataBO implements Serializable {


    /**
     * Keeping this value fixed lets serialized instances stay readable after recompiling; changing
     * it makes earlier streams fail to deserialize.
     */
    private static final long serialVersionUID = 5089120504408438685L;

    /**
     * 主键ID
     */
    @DocField(desc = "主键ID")
    private Long id;

    /**
     * 配置ID
     */
    @DocField(desc = "配置ID")
    private Long configId;

    /**
     * 字典code
     */
    @DocField(desc = "字典code")
    private String dicCode;

    /**
     * 字典名称
     */
    @DocField(desc = "字典名称")
    private String dicName;

    /**
     * 字段值
     */
    @DocField(desc = "字段值")
    private String dicValue;

    public Long getId() {
        return id;
    }

    public Long getConfigId() {
        return configId;
    }

    public String getDicCode() {
        return dicCode;
    }

    public String getDicName() {
        return dicName;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GeminiIntervalDataBO)) return false;
        final GeminiIntervalDataBO other = (GeminiIntervalDataBO) o;
        // Calls canEqual on the other object, so a subclass that narrows canEqual stays unequal to
        // a plain instance in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The ID is part of equality, so two entries with the same code, name and value but
        // different IDs are not equal.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$configId = this.getConfigId();
        final Object other$configId = other.getConfigId();
        // Long.equals compares numeric values, so boxed IDs match by value even when they are
        // different objects.
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) return false;
        final Object this$dicCode = this.getDicCode();
        final Object other$dicCode = other.getDicCode();
        if (this$dicCode == null ? other$dicCode != null : !this$dicCode.equals(other$dicCode)) return false;
        final Object this$dicName = this.getDicName();
        final Object other$dicName = other.getDicName();
        if (this$dicName == null ? other$dicName != null : !this$dicName.equals(other$dicName)) return false;
        final Object this$dicValue = this.getDicValue();
        final Object other$dicValue = other.getDicValue();
        if (this$dicValue == null ? other$dicValue != null : !this$dicValue.equals(other$dicValue)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GeminiIntervalDataBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies by 59 and adds the field hash, or 43 for null; with id 1 and all
        // else null the steps give 60, 3583, 211440, 12475003 and 736025220.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $configId = this.getConfigId();
        result = result * PRIME + ($configId == null ? 43 : $configId.hashCode());
        final Object $dicCode = this.getDicCode();
        result = result * PRIME + ($dicCode == null ? 43 : $dicCode.hashCode());
        final Object $dicName = this.getDicName();
        result = result * PRIME + ($dicName == null ? 43 : $dicName.hashCode());
        final Object $dicValue = this.getDicValue();
        result = result * PRIME + ($dicValue == null ? 43 : $dicValue.hashCode());
        // Larger field hashes make the int arithmetic wrap around silently, which still gives a
        // valid hash.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "GeminiIntervalDataBO(id=" + this.getId() + ", configId=" + this.getConfigId() + ", dicCode=" + this.getDicCode() + ", dicName=" + this.getDicName() + ", dicValue=" + this.getDicValue() + ")";
    }
}
