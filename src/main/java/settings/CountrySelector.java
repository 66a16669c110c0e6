/*
 * Callback interface that takes the picked region name as a string.
 */
package settings;

/**
 * Receives the news region picked in the country popup ("UK", "US", "India", "Africa",
 * "Australia" or "Europe").
 */
public interface CountrySelector {
    void selectCountry(String country);
}
