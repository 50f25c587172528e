/*
 * Injectable class whose only member is its @Inject no-argument constructor.
 */
package com.renlelin.data.mapper.user;

import javax.inject.Inject;

public class SignUpRequestMapper {

    @Inject
    public SignUpRequestMapper() {
    }
}
