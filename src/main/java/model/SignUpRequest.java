/*
 * Collects the sign-up form one field at a time through setters. There is only the default
 * constructor, so any field left unset stays null. Only the email and password can be read back;
 * no other field has a getter.
 */
package model;

/**
 * The rewards sign-up form as it is sent to the server. Dates are MM/DD/YYYY; answers are the
 * checked answer numbers joined by commas.
 */
public class SignUpRequest {

    private String firstName;
    private String lastName;
    private String dob;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String zipCode;
    private String phone;
    private String email;
    private String password;
    /**
     * A String rather than a boolean. Whatever text the caller passes is kept unchanged.
     */
    private String emailOptIn;
    private String question1Answers;
    private String question2Answers;
    private String question3Answer;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * No check of the date format is made here. The text is stored exactly as given.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Kept as given in a String field, and getPassword returns that same text.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setEmailOptIn(String emailOptIn) {
        this.emailOptIn = emailOptIn;
    }

    /**
     * Stores the string unchanged. Nothing here checks that it holds comma-joined numbers, and the
     * same goes for the other two answer setters.
     */
    public void setQuestion1Answers(String question1Answers) {
        this.question1Answers = question1Answers;
    }

    public void setQuestion2Answers(String question2Answers) {
        this.question2Answers = question2Answers;
    }

    public void setQuestion3Answer(String question3Answer) {
        this.question3Answer = question3Answer;
    }
}
