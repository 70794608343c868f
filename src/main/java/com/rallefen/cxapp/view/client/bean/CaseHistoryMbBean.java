/*
 * Describes one entry with a name, id, content and type, plus two option sets: options attached
 * directly to the entry and options grouped under DictionaryBean. Unlike the response beans it has
 * setters, so callers can build or edit it. detail_id and option_id, like DictionaryBean's name,
 * can be set but have no getter here. All three classes are Serializable, so an entry can travel
 * in a Bundle or Intent extra.
 */
package com.rallefen.cxapp.view.client.bean;

import java.io.Serializable;
import java.util.List;

public class CaseHistoryMbBean implements Serializable {
    private String name;
    private String id;
    private String content;
    private String detail_id;
    private String type;
    /**
     * Java serialization of an entry also writes these lists, so any list passed to a setter must
     * itself be Serializable, as ArrayList is.
     */
    private List<CaseHistoryMbBean.OptionsBean> options;
    private List<CaseHistoryMbBean.DictionaryBean> dictionary;
    private String option_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CaseHistoryMbBean.OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<CaseHistoryMbBean.OptionsBean> options) {
        this.options = options;
    }

    public List<CaseHistoryMbBean.DictionaryBean> getDictionary() {
        return dictionary;
    }

    public void setDictionary(List<CaseHistoryMbBean.DictionaryBean> dictionary) {
        this.dictionary = dictionary;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    /**
     * A group with a tag, a type_id and its own options, kept apart from the entry's own options
     * list.
     */
    public static class DictionaryBean implements Serializable {
        private String tag;
        private String type_id;
        private String name;
        private List<CaseHistoryMbBean.OptionsBean> options;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CaseHistoryMbBean.OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<CaseHistoryMbBean.OptionsBean> options) {
            this.options = options;
        }
    }

    /**
     * A single key and value pair; neither field is checked, so either may be null.
     */
    public static class OptionsBean implements Serializable {
        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
