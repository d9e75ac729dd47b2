/*
 * Holds an id, a status and a list of options, each with two int bounds, an int charge and a
 * nullable flag. The fields carry no Gson annotations, so any JSON mapping relies on the field
 * names, and nothing here chooses among the options.
 */
package com.brisavan.base.bean;

import java.io.Serializable;
import java.util.List;

public class ShippingChargesBean implements Serializable {

    private int id, status;
    private List<Option> options;

    public int getId() {
        return id;
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getStatus() {
        return status;
    }

    public class Option implements Serializable {
        private int maxValue, minValue, charges;
        /**
         * Boxed, so it is null when never set, which is distinct from false.
         */
        private Boolean maxCondition;

        public int getCharges() {
            return charges;
        }

        public Boolean getMaxCondition() {
            return maxCondition;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public int getMinValue() {
            return minValue;
        }
    }
}
