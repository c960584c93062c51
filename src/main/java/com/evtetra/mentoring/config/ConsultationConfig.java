/*
 * Holds the host's ConsultationCallback, which is set on Builder and copied by build.
 * getConsultationCallback throws IllegalStateException when no callback was set, so a missing
 * callback shows up only on the first navigation.
 */
package com.evtetra.mentoring.config;

public class ConsultationConfig {

    public ConsultationCallback consultationCallback;

    public ConsultationConfig(Builder builder) {
        consultationCallback = builder.consultationCallback;

    }


    public ConsultationCallback getConsultationCallback() {
        if (consultationCallback == null) throw new IllegalStateException("You must setConsultationCallback");
        return consultationCallback;
    }


    public static class Builder {


        public ConsultationCallback consultationCallback;

        public Builder setConsultationCallback(ConsultationCallback consultationCallback) {
            this.consultationCallback = consultationCallback;
            return this;
        }

        public ConsultationConfig build() {
            return new ConsultationConfig(this);
        }
    }
}
