/*
 * Runs the whole starter in a Spring Boot context and checks it end to end. Filter parsing is
 * driven through MockMvc. The constraint-violation converter is checked directly, and the
 * property-driven converter options are checked by serializing a resource.
 */
package example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;
import com.github.jasminb.jsonapi.models.errors.Error;
import com.gitlab.torrarel.jsonapi.configuration.converters.ConstraintViolationConverter;

import javax.validation.ConstraintViolation;
import javax.validation.Valid;
import javax.validation.Validator;
import javax.validation.constraints.NotBlank;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Turning off INCLUDE_ID here is what the final test depends on.
 */
@SpringBootTest(properties = "spring.json-api.disable-serialization-options=INCLUDE_ID")
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private ConstraintViolationConverter constraintViolationConverter;

    @Autowired
    private Validator validator;

    @Autowired
    private ResourceConverter resourceConverter;

    @Test
    void filtersResolveFromQueryParameters() throws Exception {
        // The sort parameter has no filter prefix and must be left out. title comes before author
        // in the output because it was added first, and "like" is matched regardless of case.
        mockMvc.perform(get("/books").param("filter[title][like]", "dune").param("sort", "title")
                .param("filter[author]", "Herbert"))
                .andExpect(content().string("{\"title\":{\"LIKE\":\"dune\"},\"author\":{\"EQ\":\"Herbert\"}}"));
        // "gt" names no operator here, so the resolver fails and the response is 400.
        mockMvc.perform(get("/books").param("filter[title][gt]", "dune")).andExpect(status().isBadRequest());
    }

    static class Person {
        @Valid
        Address address = new Address();
    }

    static class Address {
        @NotBlank
        String street = "";
    }

    @Test
    void constraintViolationConvertsToError() {
        // The nested Address has a blank street, which gives the only violation, so next() picks
        // it.
        ConstraintViolation<Person> violation = validator.validate(new Person()).iterator().next();
        Error error = constraintViolationConverter.convert(violation);
        assertThat(error.getStatus()).isEqualTo("422");
        assertThat(error.getTitle()).isEqualTo(violation.getMessage());
        // Only the leaf field name reaches the pointer, not the address.street path.
        assertThat(error.getSource().getPointer()).isEqualTo("data/attributes/street");
    }

    @Type("books")
    public static class Book {
        @Id
        public String id = "1";
        public String title = "Dune";
    }

    @Test
    void resourceConverterTakesOptionsFromProperties() throws Exception {
        // Book has to be registered before the converter can write it.
        resourceConverter.registerType(Book.class);
        String json = new String(resourceConverter.writeDocument(new JSONAPIDocument<>(new Book())));
        // The title shows up, but no "id" key appears, because INCLUDE_ID was disabled through the
        // property.
        assertThat(json).contains("Dune").doesNotContain("\"id\"");
    }

}
