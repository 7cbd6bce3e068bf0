/*
 * Carries one survey condition through fields tagged with JsonField names: a custom flag, a name,
 * string values, an optional delay and a type.
 */
package com.talsano.surveys.entities.survey;

import java.util.List;

import json.JsonField;

public class SurveyCondition
{
    @JsonField( name = "custom" )
    public boolean custom;

    @JsonField( name = "name" )
    public String name;

    @JsonField( name = "values" )
    public List< String > values;

    @JsonField( name = "delay" )
    private Integer delay;

    @JsonField( name = "type" )
    private String conditionType;

    public String getConditionType()
    {
        return conditionType;
    }

    public void setConditionType( String conditionType )
    {
        this.conditionType = conditionType;
    }

    public int getDelayInSeconds()
    {
        // A null delay reads as 0, so callers never unbox null; a delay of 15 stays 15.
        return delay == null ? 0 : delay;
    }
}
