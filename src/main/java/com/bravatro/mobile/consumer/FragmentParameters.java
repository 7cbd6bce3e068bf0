/*
 * Lets a host read and replace a screen's AppParameters.
 */
package com.bravatro.mobile.consumer;

import model.AppParameters;

public interface FragmentParameters {
    public AppParameters getParameters();
    public void setParameters(AppParameters parameters);
}
